/*
 * Holds only int constants and three int arrays, grouped into static nested holder classes with no
 * methods and no call order to respect. Callers name a value by holder and field, as in
 * R2.Layout.fragment_mine. Each int field is a compile-time constant, so the Java compiler copies
 * its value into the calling class, and an edit here reaches a caller only once that caller is
 * recompiled. Each holder other than Styleable uses a numeric range that overlaps no other
 * holder's range. Styleable links back to Attr: its index constants pick array positions whose
 * elements equal Attr values.
 */
package com.valdevik.webapp;

/**
 * 其他资源文件
 * 
 */
public final class R2 {

	/** 动画效果 */
	public static final class Anim {
		/** 动画消失 */
		public static final int ani_alpha_miss = 2130968576;
		/** 动画显示 */
		public static final int ani_alpha_show = 2130968577;

		/**
		 * The Anim values rise by one per field in the order written, from 2130968576 for
		 * ani_alpha_miss to 2130968591 for zoomout. That makes sixteen values with no gap, and
		 * cycle_7 is the third at 2130968578.
		 */
		public static final int cycle_7 = 2130968578;

		/**
		 * Being a compile-time constant, shake can serve as a case label in a switch on an int. No
		 * other Anim field holds 2130968579, so it never clashes with another Anim label in the
		 * same switch.
		 */
		public static final int shake = 2130968579;

		/**
		 * The fields are written in alphabetical order and the values follow it. That puts
		 * slide_in_from_top (2130968581) between the in-from-bottom and out-to-bottom entries
		 * instead of beside slide_out_to_top (2130968583).
		 */
		public static final int slide_in_from_bottom = 2130968580;

		public static final int slide_in_from_top = 2130968581;

		public static final int slide_out_to_bottom = 2130968582;

		public static final int slide_out_to_top = 2130968583;

		/**
		 * The six fields sharing this prefix take 2130968584 through 2130968589 in the same
		 * unbroken run as the rest of Anim; nothing in the values marks them off from the other
		 * animations.
		 */
		public static final int umeng_socialize_fade_in = 2130968584;

		public static final int umeng_socialize_fade_out = 2130968585;

		/**
		 * The shareboard pair sits at 2130968586 and 2130968587, one apart. Code that needs both
		 * must name both fields, because neither is computed from the other.
		 */
		public static final int umeng_socialize_shareboard_animation_in = 2130968586;

		public static final int umeng_socialize_shareboard_animation_out = 2130968587;

		public static final int umeng_socialize_slide_in_from_bottom = 2130968588;

		public static final int umeng_socialize_slide_out_from_bottom = 2130968589;

		public static final int zoomin = 2130968590;

		/**
		 * zoomout closes Anim at 2130968591. The next-higher holder range begins at Raw's
		 * 2131034112, and Layout, the next-lower, ends at 2130903245, so no value from those
		 * holders can equal an Anim value.
		 */
		public static final int zoomout = 2130968591;
		
	}
	
	/**
	 * Unlike the other holders, ItemId is written in near-numeric order rather than
	 * alphabetically. Its 23 fields cover 2131361792 through 2131361814, each value used once, in
	 * a range above Color2 (which ends at 2131296334) and below Style (which starts at
	 * 2131427328).
	 */
	public static final class ItemId {
		/**
		 * brand_item holds the lowest ItemId value, 2131361792. The next 16 fields, through
		 * yun_item at 2131361808, each add one in the order written.
		 */
		public static final int brand_item = 2131361792;
		
		public static final int buy_item = 2131361793;
		
		public static final int message_item = 2131361794;
		
		public static final int mine_shop_item = 2131361795;
		
		public static final int mine_shop_item_nologin = 2131361796;
		
		public static final int mine_pwd_item = 2131361797;
		
		/**
		 * pwd_change, pwd_change1 and pwd_change2 differ only by suffix and hold 2131361798,
		 * 2131361799 and 2131361800. A caller must name the exact field, as nothing here maps a
		 * suffix to a value.
		 */
		public static final int pwd_change = 2131361798;
		
		public static final int pwd_change1 = 2131361799;
		
		public static final int pwd_change2 = 2131361800;
		
		public static final int mine_message_item = 2131361801;
		
		public static final int wallet_item = 2131361802;
		
		public static final int store_item = 2131361803;
		
		public static final int buy_manager_item = 2131361804;
		
		/**
		 * aa holds 2131361805, between buy_manager_item (2131361804) and store_manager_item
		 * (2131361806). Its value appears nowhere else in ItemId, so it can share a switch with
		 * the other ItemId constants.
		 */
		public static final int aa = 2131361805;
		
		public static final int store_manager_item = 2131361806;

		public static final int all_item = 2131361807;
		
		public static final int yun_item = 2131361808;
		
		/**
		 * brand_all_item is 2131361810, not the 2131361809 its position suggests. That value
		 * belongs to pay_item, written two fields below, so reading values off the listing order
		 * goes wrong from here on.
		 */
		public static final int brand_all_item = 2131361810;
		
		public static final int brand_alls_item = 2131361811;
		
		/**
		 * pay_item fills the gap at 2131361809 between yun_item and brand_all_item. Anyone adding
		 * a field should treat the class maximum, 2131361814 at shop_manage_item, as the top in
		 * use, not the last value written before an insertion point.
		 */
		public static final int pay_item = 2131361809;
		
		public static final int voucher_item = 2131361812;

		public static final int bound_item = 2131361813;

		/**
		 * shop_manage_item holds 2131361814, the largest ItemId value. The count from 2131361792
		 * to here, 23, equals the number of fields, so the range has no hole.
		 */
		public static final int shop_manage_item = 2131361814;

	}

	/** 属性 */
	public static final class Attr {

		/**
		 * borderRadius (2130771987) and type (2130771988) equal 0x7f010013 and 0x7f010014, the two
		 * literals that make up both RoundImageView arrays in Styleable. There the index constants
		 * put borderRadius at 0 and type at 1.
		 */
		public static final int borderRadius = 2130771987;

		/**
		 * ptrAdapterViewBackground is 2130771984 = 0x7f010010, element 16 of
		 * Styleable.PullToRefresh. PullToRefresh_ptrAdapterViewBackground is 16, so looking up
		 * that index reaches this value.
		 */
		public static final int ptrAdapterViewBackground = 2130771984;

		/**
		 * Each ptr field equals 2130771968 plus its index in Styleable.PullToRefresh. For
		 * ptrAnimationStyle, 2130771980 - 2130771968 = 12, the value of
		 * PullToRefresh_ptrAnimationStyle.
		 */
		public static final int ptrAnimationStyle = 2130771980;

		/**
		 * ptrDrawable follows the same rule: 2130771974 - 2130771968 = 6, and PullToRefresh[6] is
		 * the literal 0x7f010006, which is 2130771974.
		 */
		public static final int ptrDrawable = 2130771974;

		/**
		 * ptrDrawableBottom at 2130771986 is offset 18, the last PullToRefresh element,
		 * 0x7f010012. It is the highest ptr value, although the field is written fifth in Attr.
		 */
		public static final int ptrDrawableBottom = 2130771986;

		/**
		 * ptrDrawableEnd (offset 8) is one above ptrDrawableStart (offset 7), the reverse of the
		 * alphabetical order these two lines follow.
		 */
		public static final int ptrDrawableEnd = 2130771976;

		public static final int ptrDrawableStart = 2130771975;

		/**
		 * ptrDrawableTop is offset 17 (2130771985), between ptrAdapterViewBackground at 16 and
		 * ptrDrawableBottom at 18. That places the Top and Bottom entries far from Start and End
		 * in the array.
		 */
		public static final int ptrDrawableTop = 2130771985;

		/**
		 * ptrHeaderBackground at 2130771969 is offset 1, the second PullToRefresh element.
		 */
		public static final int ptrHeaderBackground = 2130771969;

		public static final int ptrHeaderSubTextColor = 2130771971;

		public static final int ptrHeaderTextAppearance = 2130771978;

		/**
		 * ptrHeaderTextColor (offset 2) is one below ptrHeaderSubTextColor (offset 3), although
		 * the alphabetical listing writes the sub-text colour first.
		 */
		public static final int ptrHeaderTextColor = 2130771970;

		public static final int ptrListViewExtrasEnabled = 2130771982;

		/**
		 * ptrMode is 2130771972, offset 4. The Styleable arrays repeat these numbers as hex
		 * literals rather than referring to Attr fields. Changing a value here therefore leaves
		 * the array element unchanged, and the pairing through the index constant no longer holds.
		 */
		public static final int ptrMode = 2130771972;

		public static final int ptrOverScroll = 2130771977;

		/**
		 * ptrRefreshableViewBackground holds 2130771968 = 0x7f010000, the lowest Attr value and
		 * element 0 of PullToRefresh. Every other ptr offset is counted up from this one.
		 */
		public static final int ptrRefreshableViewBackground = 2130771968;

		public static final int ptrRotateDrawableWhilePulling = 2130771983;

		public static final int ptrScrollingWhileRefreshingEnabled = 2130771981;

		/**
		 * ptrShowIndicator at 2130771973 is offset 5, matched by PullToRefresh_ptrShowIndicator =
		 * 5.
		 */
		public static final int ptrShowIndicator = 2130771973;

		public static final int ptrSubHeaderTextAppearance = 2130771979;

		/**
		 * type closes Attr at 2130771988, the highest value in this holder and the second element
		 * of both round-image arrays.
		 */
		public static final int type = 2130771988;

	}
	
	/** 颜色 */
	public static final class Color2 {

		/**
		 * Color2 is written alphabetically, but its values are not in that order. bg_color is
		 * 2131296286, while the lowest value, 2131296256, belongs to result_view further down, and
		 * the highest, 2131296334, to umeng_socialize_grid_divider_line.
		 */
		public static final int bg_color = 2131296286;

		public static final int btn_gray = 2131296280;

		public static final int btn_gray_select = 2131296281;

		public static final int btn_red = 2131296278;

		public static final int btn_red_select = 2131296279;

		/**
		 * btn_whhiteon (2131296285) is one above btn_white (2131296284) although written before
		 * it. The two are separate fields, and neither is derived from the other.
		 */
		public static final int btn_whhiteon = 2131296285;

		public static final int btn_white = 2131296284;

		public static final int btn_yellow = 2131296282;

		public static final int btn_yellow_select = 2131296283;

		public static final int color1 = 2131296288;

		/**
		 * color2 is 2131296287, one below color1 at 2131296288, so the digit in these names does
		 * not follow the numeric order of the values.
		 */
		public static final int color2 = 2131296287;

		public static final int color_black = 2131296291;

		public static final int color_blue = 2131296306;

		public static final int color_cream_coloured = 2131296308;

		public static final int color_cyan = 2131296317;

		public static final int color_dark_gray = 2131296298;

		public static final int color_dark_red = 2131296304;

		public static final int color_french_black = 2131296297;

		public static final int color_french_gray = 2131296296;

		public static final int color_gold = 2131296316;

		public static final int color_gray = 2131296293;

		public static final int color_gray_black = 2131296309;

		public static final int color_gray_black1 = 2131296310;

		public static final int color_gray_black2 = 2131296311;

		public static final int color_gray_hine = 2131296292;

		public static final int color_gray_white = 2131296312;

		public static final int color_gray_white1 = 2131296313;

		public static final int color_gray_white3 = 2131296314;

		public static final int color_gray_white4 = 2131296315;

		public static final int color_green = 2131296295;

		/**
		 * color_reb_light and color_reb_light1 hold 2131296318 and 2131296319, so the suffixed
		 * field is the next value. The yellow_light pair repeats this at 2131296320 and
		 * 2131296321.
		 */
		public static final int color_reb_light = 2131296318;

		public static final int color_reb_light1 = 2131296319;

		public static final int color_red = 2131296303;

		public static final int color_silvery = 2131296307;

		public static final int color_white = 2131296294;

		public static final int color_yellow = 2131296302;

		public static final int color_yellow_light = 2131296320;

		public static final int color_yellow_light1 = 2131296321;

		public static final int cyan_bc = 2131296299;

		public static final int get_boun = 2131296270;

		public static final int get_bouns = 2131296269;

		public static final int listTitle = 2131296289;

		public static final int listitem_off = 2131296263;

		public static final int listitem_offs = 2131296264;

		public static final int listitem_on = 2131296265;

		public static final int login_bg_color = 2131296276;

		public static final int not_color = 2131296305;

		/**
		 * possible_result_points, viewfinder_mask and result_view hold the three lowest Color2
		 * values, 2131296258, 2131296257 and 2131296256, though the alphabetical listing places
		 * them far apart.
		 */
		public static final int possible_result_points = 2131296258;

		public static final int province_line_border = 2131296273;

		public static final int request_vip_color = 2131296267;

		public static final int result_view = 2131296256;

		public static final int solid_blue = 2131296271;

		public static final int solid_blue1 = 2131296272;

		public static final int solid_red = 2131296268;

		/**
		 * The four tab fields take 2131296259 to 2131296262 in the order tabMedium, tabDark,
		 * tabTransparent, tabSelect, not the alphabetical order written here.
		 */
		public static final int tabDark = 2131296260;

		public static final int tabMedium = 2131296259;

		public static final int tabSelect = 2131296262;

		public static final int tabTransparent = 2131296261;

		public static final int title_bg_color = 2131296275;

		/**
		 * transparent (2131296301) is one above transparents (2131296300), so of these two the
		 * field written second is the smaller value.
		 */
		public static final int transparent = 2131296301;

		public static final int transparents = 2131296300;

		public static final int tv_color = 2131296274;

		public static final int tv_color2 = 2131296290;

		/**
		 * The thirteen fields from here to umeng_socialize_ucenter_bg share one prefix and hold
		 * 2131296322 through 2131296334, the top of the Color2 range.
		 */
		public static final int umeng_socialize_color_group = 2131296323;

		public static final int umeng_socialize_comments_bg = 2131296322;

		/**
		 * Style also declares a field named umeng_socialize_divider, with 2131427344, while this
		 * one is 2131296326. Any use must therefore qualify the name with Color2 or Style.
		 */
		public static final int umeng_socialize_divider = 2131296326;

		public static final int umeng_socialize_edit_bg = 2131296333;

		public static final int umeng_socialize_grid_divider_line = 2131296334;

		public static final int umeng_socialize_list_item_bgcolor = 2131296325;

		public static final int umeng_socialize_list_item_textcolor = 2131296324;

		public static final int umeng_socialize_text_friends_list = 2131296329;

		public static final int umeng_socialize_text_share_content = 2131296330;

		public static final int umeng_socialize_text_time = 2131296327;

		public static final int umeng_socialize_text_title = 2131296328;

		public static final int umeng_socialize_text_ucenter = 2131296332;

		public static final int umeng_socialize_ucenter_bg = 2131296331;

		public static final int viewfinder_mask = 2131296257;

		public static final int viewpagerindictor = 2131296266;

		/**
		 * yun_color, the last field written, holds 2131296277, near the bottom of the range, so
		 * the last line in Color2 does not show the highest value in use.
		 */
		public static final int yun_color = 2131296277;

	}

	/** 尺寸 */
	public static final class Dimen {

		/**
		 * Dimen covers 2131165184 (indicator_right_padding) through 2131165252
		 * (umeng_socialize_pad_window_width). activity_horizontal_margin, written first, is
		 * 2131165189, the sixth-lowest. Like every field here the value is an identifier, and
		 * nothing in R2 turns it into pixels.
		 */
		public static final int activity_horizontal_margin = 2131165189;

		public static final int activity_vertical_margin = 2131165190;

		/**
		 * alphabet_size, written third, holds 2131165250, just under the two window-size fields at
		 * 2131165251 and 2131165252 that end the range.
		 */
		public static final int alphabet_size = 2131165250;

		public static final int bg_corner_size = 2131165198;

		public static final int bg_corner_sizes = 2131165199;

		public static final int ed_corner_size = 2131165197;

		/**
		 * The ten font fields fill one block from 2131165214 to 2131165223 in the order
		 * font_xxsmall, font_xsmall, font_small1, font_small, font_mid, font_high, font_xhigh,
		 * font_vourch_high, font_xxhigh, font_xxxhigh. That is not the alphabetical order used for
		 * this listing.
		 */
		public static final int font_high = 2131165219;

		public static final int font_mid = 2131165218;

		public static final int font_small = 2131165217;

		public static final int font_small1 = 2131165216;

		/**
		 * font_vourch_high (2131165221) falls inside the font block, between font_xhigh
		 * (2131165220) and font_xxhigh (2131165222).
		 */
		public static final int font_vourch_high = 2131165221;

		public static final int font_xhigh = 2131165220;

		public static final int font_xsmall = 2131165215;

		public static final int font_xxhigh = 2131165222;

		public static final int font_xxsmall = 2131165214;

		public static final int font_xxxhigh = 2131165223;

		/**
		 * The two header_footer padding fields (2131165187, 2131165188) come directly after the
		 * three indicator fields at 2131165184 to 2131165186. Together those five hold the lowest
		 * Dimen values.
		 */
		public static final int header_footer_left_right_padding = 2131165187;

		public static final int header_footer_top_bottom_padding = 2131165188;

		public static final int icon_pic = 2131165210;

		public static final int indicator_corner_radius = 2131165185;

		public static final int indicator_internal_padding = 2131165186;

		public static final int indicator_right_padding = 2131165184;

		/**
		 * pop_width (2131165247), pop_height (2131165248) and pop_image_height (2131165249) are
		 * consecutive in that order, not the alphabetical one used here.
		 */
		public static final int pop_height = 2131165248;

		public static final int pop_image_height = 2131165249;

		public static final int pop_width = 2131165247;

		/**
		 * show_middle_height is 2131165239 but show_middle_height1 is 2131165245, six apart, so
		 * the suffixed name is not the next value.
		 */
		public static final int show_middle_height = 2131165239;

		public static final int show_middle_height1 = 2131165245;

		public static final int show_pb_xhigh = 2131165244;

		public static final int show_pic_gridview = 2131165240;

		public static final int show_pic_high1 = 2131165229;

		public static final int show_pic_high2 = 2131165230;

		/**
		 * show_pic_high (2131165231) comes after show_pic_high1 (2131165229) and show_pic_high2
		 * (2131165230). The xhigh trio repeats this pattern, with xhigh1, xhigh2 and xhigh at
		 * 2131165226 to 2131165228.
		 */
		public static final int show_pic_high = 2131165231;

		public static final int show_pic_mid = 2131165233;

		public static final int show_pic_small = 2131165234;

		public static final int show_pic_xhigh1 = 2131165226;

		public static final int show_pic_xhigh2 = 2131165227;

		public static final int show_pic_xhigh = 2131165228;

		public static final int show_pic_xmid = 2131165232;

		public static final int show_pic_xsmall1 = 2131165235;

		public static final int show_pic_xsmall = 2131165236;

		public static final int show_pic_xxhigh = 2131165225;

		public static final int show_pic_xxsmall = 2131165237;

		/**
		 * show_pic_xxxhigh opens the block 2131165224 to 2131165238, which fifteen of the sixteen
		 * show_pic fields fill, ending with show_pic_xxxsmall. show_pic_gridview stands apart at
		 * 2131165240, just after show_middle_height.
		 */
		public static final int show_pic_xxxhigh = 2131165224;

		public static final int show_pic_xxxsmall = 2131165238;

		/**
		 * The spacing fields hold the ten consecutive values 2131165200 to 2131165209, from
		 * spacing_xxxx at the bottom to spacing_xxxxhigh at the top.
		 */
		public static final int spacing_high = 2131165205;

		public static final int spacing_mid = 2131165204;

		public static final int spacing_small = 2131165202;

		public static final int spacing_xhigh = 2131165206;

		public static final int spacing_xmid = 2131165203;

		public static final int spacing_xsmall = 2131165201;

		public static final int spacing_xxhigh = 2131165207;

		public static final int spacing_xxxhigh = 2131165208;

		public static final int spacing_xxxx = 2131165200;

		public static final int spacing_xxxxhigh = 2131165209;

		/**
		 * spinner_gridview_height, spinner_gridview_item and spinner_gridview_xheight are
		 * 2131165241 to 2131165243, while spinner_height sits apart at 2131165246.
		 */
		public static final int spinner_gridview_height = 2131165241;

		public static final int spinner_gridview_item = 2131165242;

		public static final int spinner_gridview_xheight = 2131165243;

		public static final int spinner_height = 2131165246;

		public static final int top_edit_height = 2131165213;

		public static final int top_edit_pic = 2131165212;

		/**
		 * topsize (2131165211), top_edit_pic (2131165212) and top_edit_height (2131165213) run in
		 * that order, just after icon_pic at 2131165210 and before the font block.
		 */
		public static final int topsize = 2131165211;

		/**
		 * The six tv size fields hold 2131165191 through 2131165196 in the order tv_small_size,
		 * tv_small_sizes, tv_size, tv_sizes, tv_title_size, tv_mid_size.
		 */
		public static final int tv_mid_size = 2131165196;

		public static final int tv_size = 2131165193;

		public static final int tv_sizes = 2131165194;

		public static final int tv_small_size = 2131165191;

		public static final int tv_small_sizes = 2131165192;

		public static final int tv_title_size = 2131165195;

		/**
		 * This field and its width partner end Dimen at 2131165251 and 2131165252.
		 */
		public static final int umeng_socialize_pad_window_height = 2131165251;

		public static final int umeng_socialize_pad_window_width = 2131165252;

	}

	/** 图片资源 */
	public static final class Drawable {

		/**
		 * a holds 2130837504, the lowest Drawable value. From here each field is one more than the
		 * field written above it, through z_arrow_up at 2130837960; white is the one field outside
		 * that rule.
		 */
		public static final int a = 2130837504;
		
		public static final int add = 2130837505;
		
		public static final int add_address = 2130837506;
		
		public static final int address_del = 2130837507;
		
		public static final int address_del_p = 2130837508;
		
		public static final int address_delete = 2130837509;
		
		public static final int address_mark = 2130837510;
		
		public static final int address_marks = 2130837511;
		
		public static final int address_select_off = 2130837512;
		
		public static final int address_select_on = 2130837513;
		
		public static final int all = 2130837514;
		
		public static final int arrow_down = 2130837515;
		
		public static final int arrow_up = 2130837516;
		
		public static final int back = 2130837517;
		
		public static final int baiyan = 2130837518;
		
		public static final int baoya = 2130837519;
		
		public static final int bg = 2130837520;
		
		public static final int bg_1 = 2130837521;
		
		public static final int bg_2 = 2130837522;
		
		public static final int bg_3 = 2130837523;
		
		public static final int bg_4 = 2130837524;
		
		public static final int bg_5 = 2130837525;
		
		public static final int bg_6 = 2130837526;
		
		public static final int bg_7 = 2130837527;
		
		public static final int bg_8 = 2130837528;
		
		/**
		 * As a worked check of that rule, bg_all is the twenty-sixth field and holds 2130837504 +
		 * 25 = 2130837529.
		 */
		public static final int bg_all = 2130837529;

		public static final int bg_area_selector = 2130837530;
		
		public static final int bg_areaselector = 2130837531;
		
		public static final int bg_btn_add_selector = 2130837532;
		
		public static final int bg_btn_all_p = 2130837533;
		
		public static final int bg_btn_all_selector = 2130837534;
		
		public static final int bg_btn_back = 2130837535;
		
		public static final int bg_btn_back_p = 2130837536;
		
		public static final int bg_btn_del_selector = 2130837537;
		
		public static final int bg_btn_gray_selector = 2130837538;
		
		public static final int bg_btn_grayright_selector = 2130837539;
		
		public static final int bg_btn_grays_selector = 2130837540;
		
		public static final int bg_btn_graysearch_selector = 2130837541;
		
		public static final int bg_btn_green1_selector = 2130837542;
		
		public static final int bg_btn_green_selector = 2130837543;
		
		public static final int bg_btn_icon1_selector = 2130837544;
		
		public static final int bg_btn_icon2_selector = 2130837545;
		
		public static final int bg_btn_icon3_selector = 2130837546;
		
		public static final int bg_btn_icon4_selector = 2130837547;
		
		public static final int bg_btn_icon5_selector = 2130837548;
		
		public static final int bg_btn_icon6_selector = 2130837549;
		
		public static final int bg_btn_red_selector = 2130837550;
		
		public static final int bg_btn_selector = 2130837551;
		
		public static final int bg_btn_selector1 = 2130837552;
		
		public static final int bg_btn_send_selector = 2130837553;
		
		public static final int bg_btn_share_selector = 2130837554;
		
		public static final int bg_btn_star_selector = 2130837555;
		
		public static final int bg_btn_title_all_selector = 2130837556;
		
		public static final int bg_btn_title_share_selector = 2130837557;
		
		public static final int bg_btn_white_list_selector = 2130837558;
		
		public static final int bg_btn_white_selector = 2130837559;
		
		public static final int bg_btn_white_selectors = 2130837560;
		
		public static final int bg_btn_white_shadow_selector = 2130837561;
		
		public static final int bg_btn_whiteleft_selector = 2130837562;
		
		public static final int bg_btn_whiteright_selector = 2130837563;
		
		public static final int bg_btn_yellow_selector = 2130837564;
		
		/**
		 * The bg_cricle fields take 2130837565 to 2130837576 with their number-word suffixes in
		 * alphabetical order. As a result, bg_cricle_one (2130837570) is not next to bg_cricle_two
		 * (2130837575).
		 */
		public static final int bg_cricle = 2130837565;
		
		public static final int bg_cricle_eight = 2130837566;
		
		public static final int bg_cricle_five = 2130837567;
		
		public static final int bg_cricle_four = 2130837568;
		
		public static final int bg_cricle_gray = 2130837569;
		
		public static final int bg_cricle_one = 2130837570;
		
		public static final int bg_cricle_red = 2130837571;
		
		public static final int bg_cricle_seven = 2130837572;
		
		public static final int bg_cricle_six = 2130837573;
		
		public static final int bg_cricle_three = 2130837574;

		public static final int bg_cricle_two = 2130837575;
		
		public static final int bg_cricle_white = 2130837576;
		
		public static final int bg_cricles = 2130837577;
		
		public static final int bg_del = 2130837578;
		
		public static final int bg_dels = 2130837579;
		
		public static final int bg_dels1 = 2130837580;
		
		public static final int bg_discount = 2130837581;
		
		public static final int bg_faile = 2130837582;
		
		public static final int bg_failes = 2130837583;
		
		public static final int bg_loading = 2130837584;
		
		public static final int bg_loadings = 2130837585;
		
		public static final int bg_main = 2130837586;
		
		public static final int bg_mains = 2130837587;
		
		public static final int bg_mine = 2130837588;
		
		public static final int bg_other = 2130837589;
		
		public static final int bg_quan = 2130837590;
		
		public static final int bg_search = 2130837591;
		
		public static final int bg_style = 2130837592;
		
		public static final int bg_style_red = 2130837593;
		
		public static final int bg_title = 2130837594;
		
		public static final int bg_titles = 2130837595;
		
		public static final int bg_tv_ensure_selector = 2130837596;
		
		public static final int bg_voucher = 2130837597;
		
		public static final int bg_yellow = 2130837598;
		
		public static final int bg_zings = 2130837599;
		
		public static final int bgss = 2130837600;

		public static final int btn_add_del = 2130837601;
		
		public static final int btn_add_delon = 2130837602;
		
		public static final int btn_close = 2130837603;
		
		public static final int btn_friend_style = 2130837604;
		
		public static final int btn_go = 2130837605;
		
		public static final int btn_radio_on_holo_dark = 2130837606;
		
		public static final int btn_sendon = 2130837607;
		
		public static final int btn_sent = 2130837608;
		
		public static final int btn_senton = 2130837609;
		
		/**
		 * Drawable.btn_share (2130837610) and Id.btn_share (2131100080) are different constants
		 * with the same simple name. A static import of both holders would make the bare name
		 * ambiguous.
		 */
		public static final int btn_share = 2130837610;
		
		public static final int btn_shareon = 2130837611;
		
		public static final int btn_star = 2130837612;
		
		public static final int btn_staron = 2130837613;
		
		public static final int btn_store_detail_buy = 2130837614;
		
		public static final int btn_store_detail_car = 2130837615;
		
		public static final int btn_store_detail_other = 2130837616;
		
		public static final int btn_style_gray = 2130837617;
		
		public static final int btn_style_grayleft = 2130837618;
		
		public static final int btn_style_grayon = 2130837619;
		
		public static final int btn_style_grays = 2130837620;
		
		public static final int btn_style_grayson = 2130837621;
		
		public static final int btn_style_green = 2130837622;
		
		public static final int btn_style_greenon = 2130837623;
		
		public static final int btn_style_red = 2130837624;
		
		public static final int btn_style_redon = 2130837625;
		
		public static final int btn_style_white = 2130837626;
		
		public static final int btn_style_whiteleft = 2130837627;
		
		public static final int btn_style_whitelefton = 2130837628;
		
		public static final int btn_style_whiteon = 2130837629;
		
		public static final int btn_style_whiteright = 2130837630;
		
		public static final int btn_style_whiterighton = 2130837631;
		
		public static final int btn_style_whites = 2130837632;
		
		public static final int btn_style_yellow = 2130837633;
		
		public static final int btn_style_yellowon = 2130837634;
		
		/**
		 * btn_title_all and btn_title_allon are adjacent at 2130837635 and 2130837636.
		 * btn_title_share and btn_title_shareon follow at 2130837637 and 2130837638.
		 */
		public static final int btn_title_all = 2130837635;
		
		public static final int btn_title_allon = 2130837636;
		
		public static final int btn_title_share = 2130837637;
		
		public static final int btn_title_shareon = 2130837638;
		
		public static final int btn_yellow_bg = 2130837639;
		
		public static final int btn_yellow_bgs = 2130837640;
		
		public static final int buxie = 2130837641;
		
		public static final int capture = 2130837642;
		
		public static final int car_check_off = 2130837643;
		
		public static final int car_check_on = 2130837644;
		
		public static final int card_bottom = 2130837645;
		
		public static final int card_close = 2130837646;
		
		/**
		 * The six card_corner_bg fields run 2130837647 to 2130837652, since their two-digit
		 * suffixes sort the same way alphabetically and numerically.
		 */
		public static final int card_corner_bg_01 = 2130837647;
		
		public static final int card_corner_bg_02 = 2130837648;
		
		public static final int card_corner_bg_03 = 2130837649;
		
		public static final int card_corner_bg_04 = 2130837650;
		
		public static final int card_corner_bg_05 = 2130837651;
		
		public static final int card_corner_bg_06 = 2130837652;
		
		public static final int card_get = 2130837653;
		
		public static final int card_get_p = 2130837654;
		
		public static final int card_get_selector = 2130837655;
		
		public static final int chat_footer_bg = 2130837656;
		
		public static final int chat_send_btn = 2130837657;

		public static final int chatting_setmode_biaoqing_btn = 2130837658;
		
		public static final int chatting_setmode_biaoqing_btn_focused = 2130837659;
		
		public static final int chatting_setmode_biaoqing_btn_normal = 2130837660;
		
		public static final int chatting_setmode_biaoqing_btn_pressed = 2130837661;

		public static final int checkbox_normal = 2130837662;
		
		public static final int checkbox_pressed = 2130837663;
		
		public static final int checkbox_style = 2130837664;
		
		public static final int checkbox_style_cricle = 2130837665;
		
		public static final int chihuo = 2130837666;
		
		public static final int corner_bg_blue = 2130837667;
		
		public static final int corner_bg_blue_p = 2130837668;
		
		public static final int corner_bg_blue_side = 2130837669;
		
		public static final int corner_bg_green = 2130837670;
		
		public static final int corner_bg_green_p = 2130837671;
		
		public static final int corner_bg_grey = 2130837672;
		
		public static final int corner_bg_greylight = 2130837673;
		
		public static final int corner_bg_red = 2130837674;
		
		public static final int corner_bg_red_p = 2130837675;
		
		public static final int corner_bg_white = 2130837676;
		
		public static final int corner_bg_white_top = 2130837677;
		
		public static final int daxiao = 2130837678;
		
		public static final int default_ptr_flip = 2130837679;
		
		public static final int default_ptr_rotate = 2130837680;
		
		public static final int device = 2130837681;
		
		public static final int dian = 2130837682;
		
		public static final int ed_ensure_bg = 2130837683;
		
		public static final int ed_gray = 2130837684;
		
		public static final int ed_red = 2130837685;
		
		public static final int ed_shadow = 2130837686;
		
		public static final int ed_style = 2130837687;
		
		public static final int ed_style_login = 2130837688;
		
		public static final int ed_white = 2130837689;
		
		public static final int ed_white1 = 2130837690;
		
		public static final int ed_whites = 2130837691;
		
		public static final int edit_cancel = 2130837692;
		
		public static final int fahuo = 2130837693;
		
		public static final int gerenzhongxinhong = 2130837694;
		
		public static final int gerenzhongxinhui = 2130837695;
		
		public static final int get_hongbai = 2130837696;
		
		public static final int get_hongbai_dialog = 2130837697;
		
		public static final int get_hongbai_finish = 2130837698;
		
		/**
		 * go is a legal Java identifier, because only goto is reserved. It holds 2130837699,
		 * between get_hongbai_finish and haixiu.
		 */
		public static final int go = 2130837699;
		
		public static final int haixiu = 2130837700;
		
		public static final int hb_01 = 2130837701;
		
		public static final int hb_02 = 2130837702;
		
		public static final int heart = 2130837703;
		
		public static final int heartwithe = 2130837704;
		
		public static final int home_pic = 2130837705;
		
		public static final int ic_error = 2130837706;
		
		public static final int ic_error2 = 2130837707;
		
		public static final int ic_launcher = 2130837708;
		
		/**
		 * icon holds 2130837709, and icon1 through icon6on follow at 2130837710 to 2130837721.
		 * Each plain name is immediately followed by its on-suffixed partner.
		 */
		public static final int icon = 2130837709;
		
		public static final int icon1 = 2130837710;
		
		public static final int icon1on = 2130837711;
		
		public static final int icon2 = 2130837712;
		
		public static final int icon2on = 2130837713;
		
		public static final int icon3 = 2130837714;
		
		public static final int icon3on = 2130837715;
		
		public static final int icon4 = 2130837716;
		
		public static final int icon4on = 2130837717;
		
		public static final int icon5 = 2130837718;
		
		public static final int icon5on = 2130837719;
		
		public static final int icon6 = 2130837720;
		
		public static final int icon6on = 2130837721;
		
		public static final int icon_menus = 2130837722;
		
		public static final int indicator_arrow = 2130837723;
		
		public static final int indicator_bg_bottom = 2130837724;
		
		public static final int indicator_bg_top = 2130837725;
		
		public static final int item_all_bg = 2130837726;
		
		public static final int item_myshop_bg = 2130837727;
		
		public static final int item_myshop_bg_big = 2130837728;
		
		public static final int item_myshop_bg_black = 2130837729;
		
		public static final int item_myshop_bgs = 2130837730;
		
		public static final int item_myshop_bgsdwon = 2130837731;
		
		public static final int item_people_bg = 2130837732;
		
		public static final int item_wallet_bg = 2130837733;
		
		public static final int iv_buy_five = 2130837734;
		
		public static final int iv_buy_four = 2130837735;
		
		public static final int iv_buy_one = 2130837736;
		
		public static final int iv_buy_seven = 2130837737;
		
		public static final int iv_buy_six = 2130837738;
		
		public static final int iv_buy_six_on = 2130837739;
		
		public static final int iv_eight = 2130837740;
		
		public static final int iv_four = 2130837741;
		
		public static final int iv_home_pic1 = 2130837742;
		
		public static final int iv_nine = 2130837743;
		
		public static final int iv_one = 2130837744;
		
		public static final int iv_seven = 2130837745;
		
		public static final int iv_six = 2130837746;
		
		public static final int iv_two = 2130837747;
		
		/**
		 * Id also declares iv_view (2131099734), while this Drawable field is 2130837748, so the
		 * holder name decides which number a reader gets.
		 */
		public static final int iv_view = 2130837748;
		
		public static final int iv_wallet = 2130837749;
		
		public static final int iv_weizhi = 2130837750;
		
		public static final int iv_zings = 2130837751;
		
		public static final int keai = 2130837752;
		
		public static final int kfl_01 = 2130837753;
		
		public static final int kfl_02 = 2130837754;
		
		public static final int koubi = 2130837755;
		
		public static final int ku = 2130837756;

		public static final int kun = 2130837757;

		public static final int layout_selector = 2130837758;

		public static final int leng = 2130837759;

		public static final int libr_01 = 2130837760;

		public static final int libr_01on = 2130837761;

		public static final int libr_02 = 2130837762;

		public static final int libr_02on = 2130837763;

		public static final int libr_03 = 2130837764;

		public static final int libr_03on = 2130837765;

		public static final int libr_04 = 2130837766;
		
		public static final int libr_04on = 2130837767;
		
		public static final int libr_05 = 2130837768;
		
		public static final int libr_05on = 2130837769;
		
		public static final int libr_title_bg = 2130837770;
		
		public static final int listselector = 2130837771;
		
		public static final int listselector1 = 2130837772;
		
		public static final int listselector_blue = 2130837773;
		
		public static final int listselector_p = 2130837774;
		
		public static final int login_edit_normal = 2130837775;
		
		public static final int login_qq = 2130837776;
		
		public static final int login_sina = 2130837777;
		
		public static final int login_wx = 2130837778;
		
		public static final int logo = 2130837779;
		
		public static final int logo1 = 2130837780;
		
		public static final int logo_p = 2130837781;
		
		public static final int logo_w = 2130837782;
		
		public static final int lv_fifth = 2130837783;
		
		public static final int lv_three = 2130837784;
		
		public static final int maimaihong = 2130837785;
		
		public static final int maimaihui = 2130837786;
		
		public static final int make_money_pic_1 = 2130837787;
		
		public static final int mastercard = 2130837788;
		
		public static final int menoy = 2130837789;
		
		public static final int message_down = 2130837790;
		
		public static final int message_up = 2130837791;
		
		public static final int my_shocar = 2130837792;
		
		public static final int my_shocarhone = 2130837793;
		
		public static final int picleft = 2130837794;
		
		public static final int picright = 2130837795;
		
		public static final int products_more_ewm = 2130837796;
		
		public static final int progress_my_style = 2130837797;
		
		public static final int progress_wait_icon = 2130837798;
		
		public static final int pull_to_refresh_header_background = 2130837799;
		
		public static final int qinqin = 2130837800;
		
		public static final int qq = 2130837801;
		
		public static final int quan = 2130837802;
		
		public static final int scan_line = 2130837803;
		
		public static final int scan_mask = 2130837804;
		
		public static final int se = 2130837805;
		
		public static final int shengqi = 2130837806;
		
		public static final int shenqi = 2130837807;
		
		public static final int shixin = 2130837808;
		
		public static final int shoppingcar = 2130837809;
		
		public static final int shoppingcar1 = 2130837810;
		
		public static final int show_head_toast_bg = 2130837811;
		
		public static final int solid_style = 2130837812;

		public static final int test = 2130837813;
		
		public static final int tv_buy = 2130837814;
		
		public static final int tv_destory = 2130837815;
		
		public static final int tv_earn = 2130837816;
		
		public static final int tv_help = 2130837817;
		
		/**
		 * tv_message shares its name with Id.tv_message (2131099899) but holds 2130837818 here.
		 */
		public static final int tv_message = 2130837818;
		
		public static final int tv_mine = 2130837819;
		
		public static final int tv_mystop = 2130837820;
		
		public static final int tv_shop = 2130837821;
		
		public static final int tv_user = 2130837822;
		
		public static final int tv_wallet = 2130837823;
		
		/**
		 * tx_01 to tx_17 occupy the seventeen values 2130837824 to 2130837840. With the
		 * zero-padded suffix, the alphabetical order written here matches the value order, so
		 * tx_10 follows tx_09.
		 */
		public static final int tx_01 = 2130837824;
		
		public static final int tx_02 = 2130837825;
		
		public static final int tx_03 = 2130837826;
		
		public static final int tx_04 = 2130837827;
		
		public static final int tx_05 = 2130837828;
		
		public static final int tx_06 = 2130837829;
		
		public static final int tx_07 = 2130837830;
		
		public static final int tx_08 = 2130837831;
		
		public static final int tx_09 = 2130837832;
		
		public static final int tx_10 = 2130837833;
		
		public static final int tx_11 = 2130837834;
		
		public static final int tx_12 = 2130837835;
		
		public static final int tx_13 = 2130837836;
		
		public static final int tx_14 = 2130837837;
		
		public static final int tx_15 = 2130837838;
		
		public static final int tx_16 = 2130837839;
		
		public static final int tx_17 = 2130837840;
		
		public static final int umeng_common_gradient_green = 2130837841;
		
		public static final int umeng_common_gradient_orange = 2130837842;
		
		public static final int umeng_common_gradient_red = 2130837843;
		
		public static final int umeng_socialize_action_back = 2130837844;
		
		public static final int umeng_socialize_action_back_normal = 2130837845;
		
		public static final int umeng_socialize_action_back_selected = 2130837846;
		
		public static final int umeng_socialize_at_button = 2130837847;
		
		public static final int umeng_socialize_at_normal = 2130837848;
		
		public static final int umeng_socialize_at_selected = 2130837849;
		
		public static final int umeng_socialize_bind_bg = 2130837850;
		
		public static final int umeng_socialize_button_blue = 2130837851;
		
		public static final int umeng_socialize_button_grey = 2130837852;
		
		public static final int umeng_socialize_button_grey_blue = 2130837853;
		
		public static final int umeng_socialize_button_login = 2130837854;
		
		public static final int umeng_socialize_button_login_normal = 2130837855;
		
		public static final int umeng_socialize_button_login_pressed = 2130837856;
		
		public static final int umeng_socialize_button_red = 2130837857;
		
		public static final int umeng_socialize_button_red_blue = 2130837858;
		
		public static final int umeng_socialize_button_white = 2130837859;
		
		public static final int umeng_socialize_button_white_blue = 2130837860;
		
		public static final int umeng_socialize_default_avatar = 2130837861;
		
		public static final int umeng_socialize_douban_off = 2130837862;
		
		public static final int umeng_socialize_douban_on = 2130837863;
		
		public static final int umeng_socialize_facebook = 2130837864;
		
		public static final int umeng_socialize_fetch_image = 2130837865;
		
		/**
		 * Id holds a field with this same name at 2131100149; the Drawable one is 2130837866.
		 */
		public static final int umeng_socialize_follow_check = 2130837866;
		
		public static final int umeng_socialize_follow_off = 2130837867;
		
		public static final int umeng_socialize_follow_on = 2130837868;
		
		public static final int umeng_socialize_google = 2130837869;
		
		public static final int umeng_socialize_light_bar_bg = 2130837870;
		
		public static final int umeng_socialize_light_bar_bg_pad = 2130837871;
		
		/**
		 * The same name in Id holds 2131100157; here it is 2130837872.
		 */
		public static final int umeng_socialize_location_ic = 2130837872;
		
		public static final int umeng_socialize_location_off = 2130837873;
		
		public static final int umeng_socialize_location_on = 2130837874;
		
		public static final int umeng_socialize_nav_bar_bg = 2130837875;
		
		public static final int umeng_socialize_nav_bar_bg_pad = 2130837876;
		
		public static final int umeng_socialize_oauth_check = 2130837877;
		
		public static final int umeng_socialize_oauth_check_off = 2130837878;
		
		public static final int umeng_socialize_oauth_check_on = 2130837879;
		
		public static final int umeng_socialize_qq_off = 2130837880;
		
		public static final int umeng_socialize_qq_on = 2130837881;
		
		public static final int umeng_socialize_qzone_off = 2130837882;
		
		public static final int umeng_socialize_qzone_on = 2130837883;
		
		public static final int umeng_socialize_refersh = 2130837884;
		
		public static final int umeng_socialize_renren_off = 2130837885;
		
		public static final int umeng_socialize_renren_on = 2130837886;
		
		public static final int umeng_socialize_search_icon = 2130837887;
		
		public static final int umeng_socialize_shape_solid_black = 2130837888;
		
		public static final int umeng_socialize_shape_solid_grey = 2130837889;
		
		public static final int umeng_socialize_share_music = 2130837890;
		
		public static final int umeng_socialize_share_pic = 2130837891;
		
		public static final int umeng_socialize_share_to_button = 2130837892;
		
		public static final int umeng_socialize_share_transparent_corner = 2130837893;
		
		public static final int umeng_socialize_share_video = 2130837894;
		
		public static final int umeng_socialize_shareboard_item_background = 2130837895;
		
		public static final int umeng_socialize_sidebar_normal = 2130837896;
		
		public static final int umeng_socialize_sidebar_selected = 2130837897;
		
		public static final int umeng_socialize_sidebar_selector = 2130837898;
		
		public static final int umeng_socialize_sina_off = 2130837899;
		
		public static final int umeng_socialize_sina_on = 2130837900;
		
		public static final int umeng_socialize_title_back_bt = 2130837901;
		
		public static final int umeng_socialize_title_back_bt_normal = 2130837902;
		
		public static final int umeng_socialize_title_back_bt_selected = 2130837903;
		
		public static final int umeng_socialize_title_right_bt = 2130837904;
		
		public static final int umeng_socialize_title_right_bt_normal = 2130837905;
		
		public static final int umeng_socialize_title_right_bt_selected = 2130837906;
		
		public static final int umeng_socialize_title_tab_button_left = 2130837907;
		
		public static final int umeng_socialize_title_tab_button_right = 2130837908;
		
		public static final int umeng_socialize_title_tab_left_normal = 2130837909;
		
		public static final int umeng_socialize_title_tab_left_pressed = 2130837910;

		public static final int umeng_socialize_title_tab_right_normal = 2130837911;

		public static final int umeng_socialize_title_tab_right_pressed = 2130837912;

		public static final int umeng_socialize_twitter = 2130837913;

		public static final int umeng_socialize_tx_off = 2130837914;

		public static final int umeng_socialize_tx_on = 2130837915;

		public static final int umeng_socialize_wechat = 2130837916;

		public static final int umeng_socialize_wechat_gray = 2130837917;

		public static final int umeng_socialize_window_shadow_pad = 2130837918;

		public static final int umeng_socialize_wxcircle = 2130837919;

		public static final int umeng_socialize_wxcircle_gray = 2130837920;

		public static final int umeng_socialize_x_button = 2130837921;

		public static final int umeng_update_btn_check_off_focused_holo_light = 2130837922;

		public static final int umeng_update_btn_check_off_holo_light = 2130837923;

		public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837924;

		public static final int umeng_update_btn_check_on_focused_holo_light = 2130837925;

		public static final int umeng_update_btn_check_on_holo_light = 2130837926;

		public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837927;

		public static final int umeng_update_button_cancel_bg_focused = 2130837928;

		public static final int umeng_update_button_cancel_bg_normal = 2130837929;

		public static final int umeng_update_button_cancel_bg_selector = 2130837930;

		public static final int umeng_update_button_cancel_bg_tap = 2130837931;

		public static final int umeng_update_button_check_selector = 2130837932;

		public static final int umeng_update_button_close_bg_selector = 2130837933;

		public static final int umeng_update_button_ok_bg_focused = 2130837934;

		public static final int umeng_update_button_ok_bg_normal = 2130837935;

		public static final int umeng_update_button_ok_bg_selector = 2130837936;

		public static final int umeng_update_button_ok_bg_tap = 2130837937;

		public static final int umeng_update_close_bg_normal = 2130837938;

		public static final int umeng_update_close_bg_tap = 2130837939;

		public static final int umeng_update_dialog_bg = 2130837940;

		public static final int umeng_update_title_bg = 2130837941;

		public static final int umeng_update_wifi_disable = 2130837942;

		public static final int voice_rcd_btn_nor = 2130837943;

		public static final int voice_rcd_btn_pressed = 2130837944;

		public static final int wall_add = 2130837945;

		public static final int wall_search = 2130837946;

		public static final int weixiao = 2130837947;

		public static final int weixinlogo = 2130837948;

		public static final int wheel_bg = 2130837949;

		/**
		 * wheel_val at 2130837950 is followed in value by wodexiaodianhong at 2130837951, not by
		 * white, the field written next.
		 */
		public static final int wheel_val = 2130837950;

		/**
		 * white is the single out-of-run field. Written between wheel_val and wodexiaodianhong, it
		 * holds 2130837961, the highest Drawable value, one above z_arrow_up.
		 */
		public static final int white = 2130837961;

		public static final int wodexiaodianhong = 2130837951;

		public static final int wodexiaodianhui = 2130837952;

		public static final int woyaozhengqianhong = 2130837953;

		public static final int woyaozhengqianhui = 2130837954;

		public static final int wunai = 2130837955;

		public static final int xlistview_arrow = 2130837956;

		public static final int xuxin = 2130837957;

		public static final int yinxian = 2130837958;

		public static final int z_arrow_down = 2130837959;

		/**
		 * z_arrow_up (2130837960) is the last field written but not the largest value, since white
		 * holds 2130837961. The 458 values from 2130837504 to 2130837961 match the 458 Drawable
		 * fields.
		 */
		public static final int z_arrow_up = 2130837960;

	}

	/** id  资源*/
	public static final class Id {
		/**
		 * Id is written roughly alphabetically, but its values follow no matching order.
		 * about_version_code is 2131099676, while the lowest value, 2131099648, belongs to
		 * disabled and the highest, 2131100219, to xlistview_header_progressbar.
		 */
		public static final int about_version_code = 2131099676;

		/**
		 * The acitivty_edittext fields share the run 2131099684 to 2131099689 with pb_view
		 * (2131099687). pb_view lies between submit_tip and submit_tv_tip despite its different
		 * prefix.
		 */
		public static final int acitivty_edittext_back = 2131099684;

		public static final int acitivty_edittext_save = 2131099689;

		public static final int acitivty_edittext_submit_tip = 2131099686;

		public static final int acitivty_edittext_submit_tv_tip = 2131099688;

		public static final int acitivty_edittext_title = 2131099685;

		/**
		 * The acitivty_show_bankaddress fields hold 2131099727 to 2131099730, and the
		 * acitivty_showaddress fields follow at 2131099731 to 2131099733.
		 * acitivty_show_bankshowaddress_title is 2131099728, inside the first group.
		 */
		public static final int acitivty_show_bankaddress_back = 2131099727;

		public static final int acitivty_show_bankaddress_lv = 2131099729;

		public static final int acitivty_show_bankaddress_pb_waitting = 2131099730;

		public static final int acitivty_show_bankshowaddress_title = 2131099728;

		public static final int acitivty_showaddress_back = 2131099731;

		public static final int acitivty_showaddress_lv = 2131099733;

		public static final int acitivty_showaddress_title = 2131099732;

		/**
		 * Id.action_settings is 2131100020, and String.action_settings is a separate constant,
		 * 2131230756, so the two names never stand for the same number.
		 */
		public static final int action_settings = 2131100020;

		public static final int alpha = 2131100068;

		public static final int appay_btn = 2131100087;

		public static final int auto_focus = 2131099664;

		/**
		 * both belongs to the nine lowest Id values, 2131099648 to 2131099656. They are taken in
		 * order by disabled, pullFromStart, pullFromEnd, both, manualOnly, pullDownFromTop,
		 * pullUpFromBottom, rotate and flip.
		 */
		public static final int both = 2131099651;

		/**
		 * bottom_mask (2131099721) sits in the run from capture_containter at 2131099716 through
		 * capture_preview, top_mask, capture_crop_layout, capture_scan_line, bottom_mask and
		 * left_mask to right_mask at 2131099723.
		 */
		public static final int bottom_mask = 2131099721;

		/**
		 * btn_add (2131099907) and btn_del (2131099909) enclose ed_view at 2131099908.
		 */
		public static final int btn_add = 2131099907;

		public static final int btn_add_car = 2131099856;

		public static final int btn_agent = 2131099851;

		public static final int btn_all = 2131100078;

		public static final int btn_alls = 2131099945;

		public static final int btn_buy = 2131099918;

		/**
		 * btn_cancle is 2131099747 but btn_cancles is 2131100019, so the suffixed field is 272
		 * higher, not the next value.
		 */
		public static final int btn_cancle = 2131099747;

		public static final int btn_cancles = 2131100019;

		public static final int btn_change = 2131099919;

		public static final int btn_code = 2131099787;

		public static final int btn_comments = 2131099759;

		public static final int btn_del = 2131099909;

		/**
		 * btn_ensures (2131099858) is one below btn_ensure (2131099859), opposite to the written
		 * order.
		 */
		public static final int btn_ensure = 2131099859;

		public static final int btn_ensures = 2131099858;

		public static final int btn_get = 2131099779;

		public static final int btn_get_money = 2131099934;

		public static final int btn_getcode = 2131099815;

		public static final int btn_go_shop = 2131099791;

		public static final int btn_login = 2131099699;

		public static final int btn_logins = 2131099923;

		public static final int btn_search = 2131099949;

		public static final int btn_share = 2131100080;

		public static final int btn_shares = 2131100081;

		/**
		 * button1 at 2131099678 lies in the run 2131099676 to 2131099683, along with
		 * about_version_code, split, result, qrcode_bitmap, preview_view, viewfinder_view and
		 * include1.
		 */
		public static final int button1 = 2131099678;

		public static final int capture_containter = 2131099716;

		public static final int capture_crop_layout = 2131099719;

		public static final int capture_preview = 2131099717;

		public static final int capture_scan_line = 2131099720;

		public static final int cb_check = 2131100012;

		public static final int chatting_biaoqing_btn = 2131099758;

		public static final int check_pay_btn = 2131100088;

		/**
		 * check is 2131100092 and closes the run that starts at pay_btn (2131100086): pay_btn,
		 * appay_btn, check_pay_btn, product_subject, product_price, pay, check.
		 */
		public static final int check = 2131100092;

		/**
		 * circle (2131099660) and round (2131099661) are adjacent, after scrollview (2131099659)
		 * and before drag_handle and click_remove.
		 */
		public static final int circle = 2131099660;

		public static final int click_remove = 2131099663;

		public static final int contactitem_avatar_iv = 2131100074;

		public static final int contactitem_layout = 2131100073;

		/**
		 * dateA (2131100003) and dateB (2131100007) belong to the run 2131100001 to 2131100009:
		 * iv_bg, layoutA, dateA, iv_a, messageA, layoutB, dateB, messageB, iv_b.
		 */
		public static final int dateA = 2131100003;

		public static final int dateB = 2131100007;

		/**
		 * decode starts the run 2131099665 to 2131099675. It continues with decode_failed,
		 * decode_succeeded, encode_failed, encode_succeeded, launch_product_query, quit,
		 * restart_preview, return_scan_result and the two search_book_contents fields; auto_focus
		 * sits just below at 2131099664.
		 */
		public static final int decode = 2131099665;

		public static final int decode_failed = 2131099666;

		public static final int decode_succeeded = 2131099667;

		public static final int disabled = 2131099648;

		/**
		 * dl is 2131099708, between gv_main_foot (2131099707) and ll1 (2131099709).
		 */
		public static final int dl = 2131099708;

		public static final int drag_handle = 2131099662;

		public static final int ed_add = 2131099877;

		public static final int ed_address = 2131099746;

		public static final int ed_agent = 2131099878;

		public static final int ed_aren = 2131099742;

		public static final int ed_brand = 2131099920;

		public static final int ed_code = 2131099788;

		public static final int ed_comments = 2131099725;

		public static final int ed_company = 2131099782;

		public static final int ed_concat = 2131099847;

		public static final int ed_fans = 2131099843;

		public static final int ed_ide = 2131099848;

		public static final int ed_mailadd = 2131099876;

		public static final int ed_manager = 2131099846;

		public static final int ed_mial = 2131099922;

		/**
		 * ed_n_pwd (2131099797) and ed_new_pwd (2131099818) are separate fields twenty-one apart,
		 * so using one where the other is meant names a different id.
		 */
		public static final int ed_n_pwd = 2131099797;

		public static final int ed_name = 2131099785;

		public static final int ed_new_pwd = 2131099818;

		/**
		 * ed_old_pwd opens the run 2131099814 to 2131099820. In it the old and new password fields
		 * interleave, with btn_getcode at 2131099815.
		 */
		public static final int ed_old_pwd = 2131099814;

		public static final int ed_phone = 2131099786;

		public static final int ed_pwd = 2131099695;

		public static final int ed_pwd_ensure = 2131099820;

		public static final int ed_type = 2131099921;

		/**
		 * ed_user (2131099694) and ed_pwd (2131099695) start the run through iv_xinlang at
		 * 2131099702. Between them lie login_image, tv_insert, tv_forget, btn_login, iv_qq and
		 * iv_weixin.
		 */
		public static final int ed_user = 2131099694;

		public static final int ed_view = 2131099908;

		public static final int ed_weibo = 2131099842;

		public static final int ed_ziliao = 2131099879;

		public static final int encode_failed = 2131099668;

		public static final int encode_succeeded = 2131099669;

		public static final int et_view = 2131100032;

		public static final int fl_inner = 2131100094;

		public static final int flip = 2131099656;

		/**
		 * fragment holds 2131100093, directly below fl_inner (2131100094) and the four
		 * pull_to_refresh fields at 2131100095 to 2131100098.
		 */
		public static final int fragment = 2131100093;

		public static final int fragment_all_goods_type_layout_waiting = 2131099749;

		public static final int fragment_attactfans_list = 2131099750;

		public static final int fragment_brand_edit_lv = 2131099754;

		public static final int fragment_brand_edit_pb_waitting = 2131099755;

		public static final int fragment_edittext_layout = 2131099690;

		public static final int fragment_ensuer_oder_btn_submit = 2131099773;

		/**
		 * The fragment_ensuer_oder fields spread across 2131099762 to 2131099774, with plain names
		 * such as ll_desc, tv_desc and tv_price mixed in. The prefix does not form a closed block.
		 */
		public static final int fragment_ensuer_oder_layout_address = 2131099762;

		public static final int fragment_ensuer_oder_layout_address_add = 2131099764;

		public static final int fragment_ensuer_oder_layout_balance = 2131099767;

		public static final int fragment_ensuer_oder_layout_luckymoney = 2131099769;

		public static final int fragment_ensuer_oder_layout_waitting = 2131099774;

		public static final int fragment_ensuer_oder_lv_address = 2131099763;

		public static final int fragment_ensuer_oder_lv_storedetail = 2131099771;

		public static final int fragment_introduce_layout_waiting = 2131099793;

		public static final int fragment_introduce_tv_progress = 2131099794;

		public static final int fragment_introduce_webview = 2131099795;

		public static final int fragment_my_order_layout = 2131099805;

		public static final int fragment_my_order_scrollview = 2131099806;

		public static final int fragment_my_order_scrollview_layout = 2131099807;

		public static final int fragment_phone_edit_btn_cancel = 2131099813;

		public static final int fragment_refound_edit_btn_cancel = 2131099780;

		public static final int fragment_refound_edit_layout_waiting = 2131099783;

		/**
		 * The eleven fragment_refund fields take 2131099830 to 2131099840 in one run, from
		 * pb_waitting at the bottom to btn_cancel at the top.
		 */
		public static final int fragment_refund_btn_cancel = 2131099840;

		public static final int fragment_refund_btn_close = 2131099832;

		public static final int fragment_refund_btn_query = 2131099839;

		public static final int fragment_refund_btn_uploadpic = 2131099837;

		public static final int fragment_refund_ed_refundmenoy = 2131099835;

		public static final int fragment_refund_ed_refundreason = 2131099836;

		public static final int fragment_refund_iv_logo = 2131099831;

		public static final int fragment_refund_iv_showpic = 2131099838;

		public static final int fragment_refund_pb_waitting = 2131099830;

		public static final int fragment_refund_tv_ordermenoy = 2131099833;

		public static final int fragment_refund_tv_refundmenoy = 2131099834;

		/**
		 * The run 2131099861 to 2131099867 mixes two prefixes: fragmetn_shop_car_ (tv_editall,
		 * tv_title, checkbox) and fragment_shop_car_ (layout_listview, tv_allprive, btn_clear,
		 * pb_waitting). Searching for one spelling misses half the group.
		 */
		public static final int fragment_shop_car_btn_clear = 2131099866;

		public static final int fragment_shop_car_layout_listview = 2131099863;

		public static final int fragment_shop_car_pb_waitting = 2131099867;

		public static final int fragment_shop_car_tv_allprive = 2131099865;

		/**
		 * The fragment_shopmanage fields hold 2131099868 to 2131099871, iv_headport first and
		 * layout_contant last.
		 */
		public static final int fragment_shopmanage_gv_contant = 2131099870;

		public static final int fragment_shopmanage_gv_title = 2131099869;

		public static final int fragment_shopmanage_iv_headport = 2131099868;

		public static final int fragment_shopmanage_layout_contant = 2131099871;

		public static final int fragment_store_detailed_layout_car = 2131099914;

		public static final int fragment_store_detailed_layout_chat = 2131099912;

		public static final int fragment_store_detailed_line1 = 2131099913;

		public static final int fragment_store_detailed_line2 = 2131099917;

		public static final int fragment_user_edit_btn_cancel = 2131099924;

		public static final int fragment_voucher_list_pb_view = 2131099927;

		public static final int fragment_webview_btn_cancel = 2131099939;

		public static final int fragment_webview_btn_share = 2131099938;

		/**
		 * fragment_webview_webview, layout_waitting and waitting_tv hold 2131099822 to 2131099824.
		 * The btn_share and btn_cancel fields with the same prefix sit far above, at 2131099938
		 * and 2131099939.
		 */
		public static final int fragment_webview_layout_waitting = 2131099823;

		public static final int fragment_webview_waitting_tv = 2131099824;

		public static final int fragment_webview_webview = 2131099822;

		public static final int fragmetn_shop_car_checkbox = 2131099864;

		public static final int fragmetn_shop_car_tv_editall = 2131099861;

		public static final int fragmetn_shop_car_tv_title = 2131099862;

		public static final int frament_select_addresslist_lv = 2131099855;

		public static final int frament_wall_manage_layout_add = 2131099929;

		public static final int frament_wall_manage_layout_search = 2131099928;

		public static final int grid_conten = 2131099705;

		public static final int gridview = 2131099657;

		public static final int gv_color = 2131099902;

		public static final int gv_content = 2131099751;

		public static final int gv_contents = 2131099926;

		public static final int gv_group = 2131099906;

		public static final int gv_main_foot = 2131099707;

		public static final int gv_myshop = 2131099737;

		public static final int gv_size = 2131099904;

		public static final int gv_title = 2131099748;

		public static final int gv_view = 2131099760;

		/**
		 * The head fields take 2131099950 to 2131099954 in the order contentLayout,
		 * arrowImageView, progressBar, tipsTextView, lastUpdatedTextView.
		 */
		public static final int head_arrowImageView = 2131099951;

		public static final int head_contentLayout = 2131099950;

		public static final int head_lastUpdatedTextView = 2131099954;

		public static final int head_progressBar = 2131099952;

		public static final int head_tipsTextView = 2131099953;

		public static final int header = 2131100140;

		public static final int home_contacts_back = 2131099956;

		/**
		 * id_province (2131099743), id_city and id_district rise in that order. The
		 * view_areaselector fields near the end keep the same order at 2131100183 to 2131100185.
		 */
		public static final int id_city = 2131099744;

		public static final int id_clipImageLayout = 2131099796;

		public static final int id_district = 2131099745;

		public static final int id_province = 2131099743;

		public static final int image = 2131100099;

		public static final int image_view = 2131100069;

		public static final int include1 = 2131099683;

		/**
		 * The item_address_selector fields, from iv to pg_waitting, fill 2131099963 to 2131099969,
		 * right after the three item_address_tv fields at 2131099960 to 2131099962.
		 */
		public static final int item_address_selector_iv = 2131099963;

		public static final int item_address_selector_iv_del = 2131099968;

		public static final int item_address_selector_layout_contant = 2131099964;

		public static final int item_address_selector_pg_waitting = 2131099969;

		public static final int item_address_selector_tv_address = 2131099965;

		public static final int item_address_selector_tv_moblie = 2131099967;

		public static final int item_address_selector_tv_name = 2131099966;

		public static final int item_address_tv_address = 2131099960;

		public static final int item_address_tv_moblie = 2131099961;

		public static final int item_address_tv_name = 2131099962;

		/**
		 * The four item_attactfans fields hold 2131099976 to 2131099979, layout first and
		 * btn_check last.
		 */
		public static final int item_attactfans_btn_check = 2131099979;

		public static final int item_attactfans_layout = 2131099976;

		public static final int item_attactfans_tv_no = 2131099977;

		public static final int item_attactfans_tv_noname = 2131099978;

		public static final int item_fragment_all_type_iv_flag = 2131100018;

		public static final int item_mine_tv_more = 2131100022;

		public static final int item_mine_view_line = 2131100023;

		public static final int item_pop_peoplecenter_layout = 2131100031;

		public static final int item_shop_car_list_contant_btn_add = 2131100052;

		public static final int item_shop_car_list_contant_btn_cut = 2131100049;

		public static final int item_shop_car_list_contant_btn_remove = 2131100053;

		/**
		 * The item_shop_car_list fields, with their contant, line, top and null variants, fill the
		 * span 2131100034 to 2131100056. The checkbox sits at 2131100040, right after the contant
		 * layout.
		 */
		public static final int item_shop_car_list_contant_checkbox = 2131100040;

		public static final int item_shop_car_list_contant_iv_store = 2131100041;

		public static final int item_shop_car_list_contant_layout = 2131100039;

		public static final int item_shop_car_list_contant_layout_editstore = 2131100048;

		public static final int item_shop_car_list_contant_layout_showstore = 2131100042;

		public static final int item_shop_car_list_contant_pb_count_waitting = 2131100051;

		public static final int item_shop_car_list_contant_pb_remove_waitting = 2131100054;

		/**
		 * tv_count (2131100050) lies between btn_cut (2131100049) and btn_add (2131100052), with
		 * pb_count_waitting at 2131100051.
		 */
		public static final int item_shop_car_list_contant_tv_count = 2131100050;

		public static final int item_shop_car_list_contant_tv_edit = 2131100038;

		public static final int item_shop_car_list_contant_tv_storecount = 2131100047;

		public static final int item_shop_car_list_contant_tv_storename = 2131100043;

		public static final int item_shop_car_list_contant_tv_storeprice = 2131100045;

		public static final int item_shop_car_list_contant_tv_storeprice_before = 2131100046;

		public static final int item_shop_car_list_contant_tv_unit = 2131100044;

		public static final int item_shop_car_list_line1 = 2131100034;

		public static final int item_shop_car_list_line2 = 2131100055;

		public static final int item_shop_car_list_null = 2131100056;

		public static final int item_shop_car_list_top_layout = 2131100035;

		public static final int item_shop_car_list_top_layout_shop = 2131100036;

		public static final int item_shop_car_list_top_tv_shopname = 2131100037;

		public static final int item_show_bankaddress_selector_iv = 2131099982;

		public static final int item_show_bankaddress_selector_iv_del = 2131099991;

		public static final int item_show_bankaddress_selector_iv_get = 2131099993;

		/**
		 * The fourteen item_show_bankaddress_selector fields hold 2131099980 to 2131099993,
		 * starting with layout and ending with iv_get.
		 */
		public static final int item_show_bankaddress_selector_layout = 2131099980;

		public static final int item_show_bankaddress_selector_layout1 = 2131099983;

		public static final int item_show_bankaddress_selector_layout2 = 2131099987;

		public static final int item_show_bankaddress_selector_layout_del = 2131099990;

		public static final int item_show_bankaddress_selector_line1 = 2131099986;

		public static final int item_show_bankaddress_selector_pg_waitting = 2131099992;

		public static final int item_show_bankaddress_selector_tv_address = 2131099989;

		public static final int item_show_bankaddress_selector_tv_bankname = 2131099984;

		public static final int item_show_bankaddress_selector_tv_bankno = 2131099988;

		public static final int item_show_bankaddress_selector_tv_count = 2131099981;

		public static final int item_show_bankaddress_selector_tv_personname = 2131099985;

		/**
		 * The item_yun_message fields take 2131100062 to 2131100065 in the order layout_show,
		 * iv_show, layout_contant_parent, layout_contant.
		 */
		public static final int item_yun_message_iv_show = 2131100063;

		public static final int item_yun_message_layout_contant = 2131100065;

		public static final int item_yun_message_layout_contant_parent = 2131100064;

		public static final int item_yun_message_layout_show = 2131100062;

		public static final int iv_a = 2131100004;

		public static final int iv_b = 2131100009;

		public static final int iv_back = 2131099692;

		public static final int iv_bg = 2131100001;

		public static final int iv_brand = 2131099893;

		public static final int iv_chat = 2131099735;

		public static final int iv_close = 2131099784;

		public static final int iv_del = 2131099883;

		public static final int iv_goods = 2131099942;

		public static final int iv_login_views = 2131100083;

		public static final int iv_love = 2131099736;

		public static final int iv_maimai = 2131099803;

		public static final int iv_pic = 2131099845;

		public static final int iv_qq = 2131099700;

		public static final int iv_share = 2131099885;

		public static final int iv_title = 2131100066;

		public static final int iv_view = 2131099734;

		/**
		 * iv_views (2131099710) opens a run through ll_bg_loading, tv_t_title, tv_t_message and
		 * tv_mail that ends at lv (2131099715).
		 */
		public static final int iv_views = 2131099710;

		public static final int iv_weixin = 2131099701;

		public static final int iv_xinlang = 2131099702;

		public static final int iv_zheng_ming = 2131099850;

		public static final int iv_zing = 2131099881;

		public static final int launch_product_query = 2131099670;

		public static final int layoutA = 2131100002;

		public static final int layoutB = 2131100006;

		public static final int left_mask = 2131099722;

		/**
		 * list (2131099757) and listView (2131100126) are separate Id fields, so the exact name
		 * decides which number a caller reads.
		 */
		public static final int list = 2131099757;

		public static final int listView = 2131100126;

		public static final int listview2_radiobutton = 2131099995;

		public static final int ll1 = 2131099709;

		public static final int ll_address = 2131100082;

		public static final int ll_all = 2131099900;

		public static final int ll_back = 2131099724;

		public static final int ll_bg = 2131099999;

		public static final int ll_bg_loading = 2131099711;

		public static final int ll_color = 2131099901;

		public static final int ll_del = 2131099882;

		public static final int ll_desc = 2131099765;

		public static final int ll_group = 2131099905;

		public static final int ll_init = 2131099691;

		public static final int ll_love = 2131099886;

		public static final int ll_old = 2131099940;

		public static final int ll_price = 2131100057;

		public static final int ll_prices = 2131100060;

		public static final int ll_pricess = 2131100058;

		public static final int ll_select = 2131100016;

		public static final int ll_select_pay = 2131099777;

		public static final int ll_select_vou = 2131099775;

		public static final int ll_select_vous = 2131100015;

		public static final int ll_share = 2131099884;

		public static final int ll_size = 2131099903;

		public static final int ll_v_view = 2131100011;

		public static final int ll_view = 2131099740;

		public static final int ll_views = 2131100026;

		/**
		 * llParent (2131099955) starts the run home_contacts_back, lvShow, tvLetter, myView, which
		 * ends at 2131099959.
		 */
		public static final int llParent = 2131099955;

		public static final int llview = 2131099821;

		public static final int login_image = 2131099696;

		public static final int lv = 2131099715;

		public static final int lvShow = 2131099957;

		public static final int lv_biglist = 2131099808;

		/**
		 * lv_list is 2131099706, but lv_list2 through lv_list5 sit at 2131099944 and 2131099946 to
		 * 2131099948. btn_alls, at 2131099945, falls between lv_list2 and lv_list3.
		 */
		public static final int lv_list = 2131099706;

		public static final int lv_list2 = 2131099944;

		public static final int lv_list3 = 2131099946;

		public static final int lv_list4 = 2131099947;

		public static final int lv_list5 = 2131099948;

		public static final int lv_lists = 2131099933;

		public static final int lv_message = 2131099800;

		public static final int lv_pwd = 2131099799;

		public static final int lv_shop = 2131099798;

		public static final int lv_view = 2131099792;

		public static final int lv_yunone = 2131099941;

		public static final int lv_yuntwo = 2131099943;

		public static final int main_title = 2131099703;

		public static final int main_yun_title = 2131099704;

		public static final int manualOnly = 2131099652;

		public static final int messageA = 2131100005;

		public static final int messageB = 2131100008;

		public static final int myView = 2131099959;

		/**
		 * name (2131100070) and number (2131100071) start a run through tv_comments at 2131100085.
		 * That run includes tv_catalog, the contactitem fields, tv_nick, tv_mobile and btn_share.
		 */
		public static final int name = 2131100070;

		public static final int number = 2131100071;

		/**
		 * order_sn (2131100010) and order_sns (2131100014) are four apart, with ll_v_view,
		 * cb_check and tv_v_price between them.
		 */
		public static final int order_sn = 2131100010;

		public static final int order_sns = 2131100014;

		/**
		 * The orderlistview_row fields run image, name, count, money at 2131100027 to 2131100030.
		 */
		public static final int orderlistview_row_count = 2131100029;

		public static final int orderlistview_row_image = 2131100027;

		public static final int orderlistview_row_money = 2131100030;

		public static final int orderlistview_row_name = 2131100028;

		public static final int pay = 2131100091;

		public static final int pay_btn = 2131100086;

		public static final int pb_view = 2131099687;

		public static final int preview_view = 2131099681;

		public static final int product_price = 2131100090;

		public static final int product_subject = 2131100089;

		public static final int progress_bar_parent = 2131100151;

		public static final int pullDownFromTop = 2131099653;

		public static final int pullFromEnd = 2131099650;

		public static final int pullFromStart = 2131099649;

		public static final int pullUpFromBottom = 2131099654;

		public static final int pull_refresh_scrollview = 2131099804;

		public static final int pull_to_refresh_image = 2131100095;

		public static final int pull_to_refresh_progress = 2131100096;

		public static final int pull_to_refresh_sub_text = 2131100098;

		public static final int pull_to_refresh_text = 2131100097;

		public static final int qrcode_bitmap = 2131099680;

		public static final int quit = 2131099671;

		/**
		 * radiobutton1 to radiobutton4 hold 2131099826 to 2131099829, just above radiogroup1
		 * (2131099825). String also declares radiobutton1 to radiobutton4, at 2131230761 to
		 * 2131230764.
		 */
		public static final int radiobutton1 = 2131099826;

		public static final int radiobutton2 = 2131099827;

		public static final int radiobutton3 = 2131099828;

		public static final int radiobutton4 = 2131099829;

		public static final int radiogroup1 = 2131099825;

		/**
		 * ratingBar1 to ratingBar3 take 2131099852 to 2131099854, after btn_agent at 2131099851.
		 */
		public static final int ratingBar1 = 2131099852;

		public static final int ratingBar2 = 2131099853;

		public static final int ratingBar3 = 2131099854;

		public static final int restart_preview = 2131099672;

		public static final int result = 2131099679;

		public static final int return_scan_result = 2131099673;

		public static final int right_mask = 2131099723;

		public static final int rl_pb = 2131099812;

		public static final int rl_shop = 2131099915;

		public static final int rl_view = 2131099756;

		public static final int rotate = 2131099655;

		public static final int round = 2131099661;

		public static final int scrollview = 2131099659;

		public static final int search_book_contents_failed = 2131099674;

		public static final int search_book_contents_succeeded = 2131099675;

		public static final int search_text = 2131100125;

		/**
		 * section (2131100122) and title (2131100123) share a run through slideBar (2131100127)
		 * with search_text, listView and a prefixed line_serach field.
		 */
		public static final int section = 2131100122;

		public static final int slideBar = 2131100127;

		public static final int split = 2131099677;

		public static final int sv_scroll = 2131099880;

		public static final int textView3 = 2131099741;

		public static final int title = 2131100123;

		public static final int top_mask = 2131099718;

		public static final int tvLetter = 2131099958;

		/**
		 * tv_a_money starts the run 2131099930 to 2131099937: tv_a_money, tv_money, tv_all_money,
		 * lv_lists, btn_get_money, tv_order, tv_custom, tv_id.
		 */
		public static final int tv_a_money = 2131099930;

		public static final int tv_address = 2131099801;

		public static final int tv_all_money = 2131099932;

		public static final int tv_all_price = 2131099772;

		public static final int tv_all_prices = 2131099860;

		public static final int tv_cancle = 2131099738;

		public static final int tv_car_num = 2131099997;

		public static final int tv_cart_num = 2131099916;

		public static final int tv_catalog = 2131100072;

		public static final int tv_comments = 2131100085;

		public static final int tv_commission = 2131099874;

		public static final int tv_commissions = 2131099895;

		public static final int tv_content = 2131099994;

		public static final int tv_contents = 2131099857;

		public static final int tv_custom = 2131099936;

		public static final int tv_dec = 2131100000;

		public static final int tv_decp = 2131099887;

		public static final int tv_del = 2131099998;

		public static final int tv_desc = 2131099766;

		public static final int tv_detailed = 2131099911;

		public static final int tv_discount = 2131099972;

		public static final int tv_factory = 2131099910;

		public static final int tv_forget = 2131099698;

		public static final int tv_good = 2131100024;

		public static final int tv_goods_name = 2131099890;

		public static final int tv_id = 2131099937;

		public static final int tv_insert = 2131099697;

		public static final int tv_login = 2131100084;

		public static final int tv_mail = 2131099714;

		public static final int tv_main_title = 2131099693;

		public static final int tv_mark = 2131099841;

		public static final int tv_message = 2131099899;

		public static final int tv_messagemine = 2131099898;

		public static final int tv_mobile = 2131100076;

		public static final int tv_money = 2131099931;

		public static final int tv_name = 2131099761;

		public static final int tv_nick = 2131100075;

		public static final int tv_new_money = 2131099770;

		public static final int tv_new_price = 2131099891;

		public static final int tv_new_pwd = 2131099817;

		/**
		 * tv_v_prices is written out of its alphabetical place but still holds its own value,
		 * 2131099776, because where a field is written has no effect on what it holds.
		 */
		public static final int tv_v_prices = 2131099776;

		public static final int tv_nember = 2131099996;

		public static final int tv_num = 2131099896;

		public static final int tv_number = 2131099872;

		public static final int tv_old_price = 2131099892;

		public static final int tv_old_pwd = 2131099816;

		public static final int tv_one = 2131099809;

		public static final int tv_order = 2131099935;

		public static final int tv_order_message = 2131100025;

		public static final int tv_pay = 2131100033;

		public static final int tv_pic = 2131099844;

		public static final int tv_price = 2131099768;

		public static final int tv_prices = 2131100061;

		public static final int tv_pwd_ensure = 2131099819;

		public static final int tv_quan = 2131099790;

		public static final int tv_quans = 2131099789;

		public static final int tv_re_price = 2131100059;

		public static final int tv_score = 2131099739;

		public static final int tv_scores = 2131099897;

		public static final int tv_search = 2131099726;

		public static final int tv_service = 2131099888;

		public static final int tv_speed = 2131099889;

		public static final int tv_state = 2131099802;

		public static final int tv_store = 2131100017;

		public static final int tv_store_name = 2131099894;

		public static final int tv_t_message = 2131099713;

		public static final int tv_t_title = 2131099712;

		public static final int tv_three = 2131099811;

		public static final int tv_time = 2131099875;

		/**
		 * tv_title is 2131099781, separate from title (2131100123), iv_title (2131100066) and
		 * tv_titles (2131099971).
		 */
		public static final int tv_title = 2131099781;

		public static final int tv_titles = 2131099971;

		public static final int tv_tv_price = 2131100021;

		public static final int tv_two = 2131099810;

		public static final int tv_type = 2131099873;

		public static final int tv_user_price = 2131099778;

		public static final int tv_v_price = 2131100013;

		public static final int tv_view = 2131099753;

		public static final int tv_vip = 2131099925;

		public static final int tv_zheng_ming = 2131099849;

		public static final int tv_zing = 2131100077;

		/**
		 * The prefixed Id fields span 2131100100 (umeng_socialize_switcher) to 2131100182
		 * (umeng_update_id_ignore), but not exclusively. section, title, search_text, listView,
		 * slideBar, header, webView and progress_bar_parent also hold values inside that span.
		 */
		public static final int umeng_common_icon_view = 2131100114;

		public static final int umeng_common_notification = 2131100118;

		public static final int umeng_common_notification_controller = 2131100115;

		public static final int umeng_common_progress_bar = 2131100121;

		/**
		 * umeng_common_progress_text (2131100120) is one below umeng_common_progress_bar
		 * (2131100121), the reverse of the written order.
		 */
		public static final int umeng_common_progress_text = 2131100120;

		public static final int umeng_common_rich_notification_cancel = 2131100117;

		public static final int umeng_common_rich_notification_continue = 2131100116;

		public static final int umeng_common_title = 2131100119;

		public static final int umeng_socialize_alert_body = 2131100130;

		public static final int umeng_socialize_alert_button = 2131100132;

		public static final int umeng_socialize_alert_footer = 2131100131;

		public static final int umeng_socialize_avatar_imv = 2131100105;

		public static final int umeng_socialize_bind_cancel = 2131100139;

		public static final int umeng_socialize_bind_douban = 2131100137;

		public static final int umeng_socialize_bind_no_tip = 2131100138;

		public static final int umeng_socialize_bind_qzone = 2131100133;

		public static final int umeng_socialize_bind_renren = 2131100136;

		public static final int umeng_socialize_bind_sina = 2131100135;

		public static final int umeng_socialize_bind_tel = 2131100134;

		public static final int umeng_socialize_first_area = 2131100143;

		public static final int umeng_socialize_first_area_title = 2131100142;

		public static final int umeng_socialize_follow = 2131100148;

		public static final int umeng_socialize_follow_check = 2131100149;

		public static final int umeng_socialize_follow_layout = 2131100155;

		public static final int umeng_socialize_full_alert_dialog_divider = 2131100146;

		public static final int umeng_socialize_full_alert_dialog_item_icon = 2131100107;

		public static final int umeng_socialize_full_alert_dialog_item_status = 2131100109;

		public static final int umeng_socialize_full_alert_dialog_item_text = 2131100108;

		public static final int umeng_socialize_line_serach = 2131100124;

		public static final int umeng_socialize_list_fds = 2131100102;

		public static final int umeng_socialize_list_fds_root = 2131100104;

		public static final int umeng_socialize_list_progress = 2131100103;

		public static final int umeng_socialize_list_recently_fds_root = 2131100101;

		public static final int umeng_socialize_location_ic = 2131100157;

		public static final int umeng_socialize_location_progressbar = 2131100158;

		public static final int umeng_socialize_platforms_lv = 2131100112;

		public static final int umeng_socialize_platforms_lv_second = 2131100113;

		public static final int umeng_socialize_progress = 2131100128;

		public static final int umeng_socialize_second_area = 2131100145;

		public static final int umeng_socialize_second_area_title = 2131100144;

		public static final int umeng_socialize_share_at = 2131100159;

		public static final int umeng_socialize_share_bottom_area = 2131100154;

		public static final int umeng_socialize_share_edittext = 2131100163;

		public static final int umeng_socialize_share_info = 2131100111;

		public static final int umeng_socialize_share_location = 2131100156;

		public static final int umeng_socialize_share_previewImg = 2131100160;

		public static final int umeng_socialize_share_previewImg_progressbar = 2131100162;

		public static final int umeng_socialize_share_previewImg_remove = 2131100161;

		public static final int umeng_socialize_share_root = 2131100152;

		public static final int umeng_socialize_share_titlebar = 2131100153;

		public static final int umeng_socialize_share_word_num = 2131100164;

		public static final int umeng_socialize_shareboard_image = 2131100165;

		public static final int umeng_socialize_shareboard_pltform_name = 2131100166;

		public static final int umeng_socialize_spinner_img = 2131100167;

		public static final int umeng_socialize_spinner_txt = 2131100168;

		public static final int umeng_socialize_switcher = 2131100100;

		public static final int umeng_socialize_text_view = 2131100106;

		public static final int umeng_socialize_tipinfo = 2131100129;

		public static final int umeng_socialize_title = 2131100110;

		public static final int umeng_socialize_title_bar_leftBt = 2131100169;

		public static final int umeng_socialize_title_bar_middleTv = 2131100170;

		public static final int umeng_socialize_title_bar_middle_tab = 2131100171;

		public static final int umeng_socialize_title_bar_rightBt = 2131100174;

		public static final int umeng_socialize_title_bar_rightBt_progress = 2131100175;

		public static final int umeng_socialize_title_middle_left = 2131100172;

		public static final int umeng_socialize_title_middle_right = 2131100173;

		public static final int umeng_socialize_titlebar = 2131100147;

		/**
		 * The umeng_update fields run 2131100176 to 2131100182 in the order wifi_indicator,
		 * id_close, content, id_check, id_ok, id_cancel, id_ignore.
		 */
		public static final int umeng_update_content = 2131100178;

		public static final int umeng_update_id_cancel = 2131100181;

		public static final int umeng_update_id_check = 2131100179;

		public static final int umeng_update_id_close = 2131100177;

		public static final int umeng_update_id_ignore = 2131100182;

		public static final int umeng_update_id_ok = 2131100180;

		public static final int umeng_update_wifi_indicator = 2131100176;

		public static final int umeng_xp_ScrollView = 2131100141;

		public static final int v_line = 2131099973;

		/**
		 * The values of v_view (2131100067), v_views (2131099974), v_viewss (2131100079) and
		 * v_viewsss (2131099975) do not grow with the number of trailing letters. v_views and
		 * v_viewsss are adjacent, with v_line just below at 2131099973.
		 */
		public static final int v_view = 2131100067;

		public static final int v_views = 2131099974;

		public static final int v_viewss = 2131100079;

		public static final int v_viewsss = 2131099975;

		public static final int view_areaselector_city = 2131100184;

		public static final int view_areaselector_district = 2131100185;

		public static final int view_areaselector_province = 2131100183;

		/**
		 * The view_editext and view_edittext prefixes share the run 2131100186 to 2131100198:
		 * layout_short, tv, ed_short, unit, iv, layout_long, ed_long, tv_long, layout_getcode,
		 * tv_getcode, ed_getcode, iv_getcode, btn_getcode.
		 */
		public static final int view_editext_btn_getcode = 2131100198;

		public static final int view_editext_ed_getcode = 2131100196;

		public static final int view_editext_ed_long = 2131100192;

		public static final int view_editext_ed_short = 2131100188;

		public static final int view_editext_iv = 2131100190;

		public static final int view_editext_iv_getcode = 2131100197;

		public static final int view_editext_tv = 2131100187;

		public static final int view_editext_tv_getcode = 2131100195;

		public static final int view_editext_tv_long = 2131100193;

		public static final int view_editext_unit = 2131100189;

		public static final int view_edittext_layout_getcode = 2131100194;

		public static final int view_edittext_layout_long = 2131100191;

		public static final int view_edittext_layout_short = 2131100186;

		/**
		 * The view_layout_areaselector fields btn_cancel, btn_query and selector hold 2131100199
		 * to 2131100201, directly after the edittext run.
		 */
		public static final int view_layout_areaselector_btn_cancel = 2131100199;

		public static final int view_layout_areaselector_btn_query = 2131100200;

		public static final int view_layout_areaselector_selector = 2131100201;

		/**
		 * The view_merchant fields take 2131100202 to 2131100210 in the order tv_shopname,
		 * btn_pay, btn_cancle, btn_refund, tv_orderno, tv_state, lv, btn_refunds, tv_all_price.
		 */
		public static final int view_merchant_btn_cancle = 2131100204;

		public static final int view_merchant_btn_pay = 2131100203;

		public static final int view_merchant_btn_refund = 2131100205;

		public static final int view_merchant_btn_refunds = 2131100209;

		public static final int view_merchant_lv = 2131100208;

		public static final int view_merchant_tv_all_price = 2131100210;

		public static final int view_merchant_tv_orderno = 2131100206;

		public static final int view_merchant_tv_shopname = 2131100202;

		public static final int view_merchant_tv_state = 2131100207;

		public static final int view_score = 2131099970;

		public static final int viewfinder_view = 2131099682;

		public static final int vp_view = 2131099752;

		/**
		 * webView (2131100150) and webview (2131099658) differ only in letter case. Java treats
		 * them as different fields, so the exact case picks the value.
		 */
		public static final int webView = 2131100150;

		public static final int webview = 2131099658;

		/**
		 * The xlistview footer fields hold 2131100211 to 2131100213 and the header fields
		 * 2131100214 to 2131100219. header_progressbar, at 2131100219, is the highest Id value,
		 * though header_time is written last.
		 */
		public static final int xlistview_footer_content = 2131100211;

		public static final int xlistview_footer_hint_textview = 2131100213;

		public static final int xlistview_footer_progressbar = 2131100212;

		public static final int xlistview_header_arrow = 2131100218;

		public static final int xlistview_header_content = 2131100214;

		public static final int xlistview_header_hint_textview = 2131100216;

		public static final int xlistview_header_progressbar = 2131100219;

		public static final int xlistview_header_text = 2131100215;

		public static final int xlistview_header_time = 2131100217;

	}

	/** 布局 */
	public static final class Layout {

		/**
		 * Layout values start at 2130903040 and, unlike Id, rise by one per field in the order
		 * written, so the Nth field holds 2130903040 + N - 1. xlistview_header, the 206th, is
		 * 2130903245.
		 */
		public static final int activity_camear = 2130903040;

		public static final int activity_capture = 2130903041;

		public static final int activity_edittext = 2130903042;

		public static final int activity_init = 2130903043;

		public static final int activity_login = 2130903044;

		public static final int activity_main = 2130903045;

		public static final int activity_main_hone = 2130903046;

		public static final int activity_mains = 2130903047;

		public static final int activity_other = 2130903048;

		public static final int activity_qr_scan = 2130903049;

		public static final int activity_search = 2130903050;

		public static final int activity_show_bankaddress = 2130903051;

		public static final int activity_showaddress = 2130903052;

		/**
		 * activiy_myshop_other (2130903053) comes after the activity_ fields because y sorts after
		 * t in the alphabetical listing, and its value follows that position.
		 */
		public static final int activiy_myshop_other = 2130903053;

		/**
		 * The fragment_ layouts run from fragment_about_our at 2130903054 to fragment_zing_view at
		 * 2130903136, 83 consecutive values.
		 */
		public static final int fragment_about_our = 2130903054;

		public static final int fragment_address_wheel = 2130903055;

		public static final int fragment_all = 2130903056;

		public static final int fragment_all_goods_type = 2130903057;

		public static final int fragment_attractfans = 2130903058;

		public static final int fragment_brand = 2130903059;

		public static final int fragment_brand_address_list = 2130903060;

		public static final int fragment_brand_detailed = 2130903061;

		public static final int fragment_brand_detailed_introduce = 2130903062;

		public static final int fragment_brand_edit = 2130903063;

		public static final int fragment_brand_pic = 2130903064;

		public static final int fragment_buy = 2130903065;

		public static final int fragment_buys = 2130903066;

		public static final int fragment_chat_detailed = 2130903067;

		public static final int fragment_chat_get_chat = 2130903068;

		public static final int fragment_chat_select = 2130903069;

		public static final int fragment_contact_our = 2130903070;

		public static final int fragment_earn = 2130903071;

		public static final int fragment_ensure_oder = 2130903072;

		public static final int fragment_ensure_order_detalied = 2130903073;

		public static final int fragment_finish_edit = 2130903074;

		public static final int fragment_friend_line = 2130903075;

		public static final int fragment_get_brounds = 2130903076;

		public static final int fragment_get_brounds_dialog = 2130903077;

		public static final int fragment_get_brounds_dialog_finish = 2130903078;

		public static final int fragment_get_pay_finish_brounds = 2130903079;

		public static final int fragment_help = 2130903080;

		public static final int fragment_image = 2130903081;

		public static final int fragment_image_upload = 2130903082;

		public static final int fragment_insert = 2130903083;

		public static final int fragment_message = 2130903084;

		public static final int fragment_mine = 2130903085;

		public static final int fragment_my_oder_detailed = 2130903086;

		public static final int fragment_my_order = 2130903087;

		public static final int fragment_my_orders = 2130903088;

		public static final int fragment_myshop = 2130903089;

		public static final int fragment_myshops = 2130903090;

		public static final int fragment_myshopview = 2130903091;

		public static final int fragment_new_brand_detailed = 2130903092;

		public static final int fragment_new_money_list = 2130903093;

		/**
		 * Layout.fragment_pay (2130903094), Layout.pay (2130903210) and Id.pay (2131100091) are
		 * three different numbers, so the holder and full name must be given to pick one.
		 */
		public static final int fragment_pay = 2130903094;

		public static final int fragment_phone_edit = 2130903095;

		public static final int fragment_pwd_edit = 2130903096;

		public static final int fragment_pwd_user_edit = 2130903097;

		public static final int fragment_qq_webview = 2130903098;

		public static final int fragment_refound_edit = 2130903099;

		public static final int fragment_refund = 2130903100;

		public static final int fragment_requst_vip = 2130903101;

		public static final int fragment_score_edit = 2130903102;

		public static final int fragment_search_edit = 2130903103;

		public static final int fragment_select_addresslist = 2130903104;

		public static final int fragment_send_bound = 2130903105;

		public static final int fragment_send_bound_select = 2130903106;

		public static final int fragment_shop_car = 2130903107;

		public static final int fragment_shop_car1 = 2130903108;

		public static final int fragment_shop_car_content = 2130903109;

		public static final int fragment_shop_manage = 2130903110;

		public static final int fragment_shop_manage_title_unpay = 2130903111;

		public static final int fragment_store_agent = 2130903112;

		public static final int fragment_store_agent_detailed = 2130903113;

		public static final int fragment_store_detailed = 2130903114;

		public static final int fragment_store_fans = 2130903115;

		public static final int fragment_store_manager = 2130903116;

		public static final int fragment_store_order = 2130903117;

		public static final int fragment_supply = 2130903118;

		public static final int fragment_supply_edit = 2130903119;

		public static final int fragment_user_edit = 2130903120;

		public static final int fragment_vip = 2130903121;

		public static final int fragment_voucher = 2130903122;

		public static final int fragment_voucher_detailed = 2130903123;

		public static final int fragment_voucher_list = 2130903124;

		public static final int fragment_wall_get_commission_edit = 2130903125;

		public static final int fragment_wallet_commission = 2130903126;

		public static final int fragment_wallet_get_commission = 2130903127;

		public static final int fragment_wallet_record = 2130903128;

		public static final int fragment_wallet_score = 2130903129;

		public static final int fragment_wallet_storestat = 2130903130;

		public static final int fragment_wallet_wallets = 2130903131;

		public static final int fragment_webview_dialog = 2130903132;

		public static final int fragment_yun_message = 2130903133;

		public static final int fragment_yun_new = 2130903134;

		public static final int fragment_yun_store = 2130903135;

		public static final int fragment_zing_view = 2130903136;

		/**
		 * grid1, head and home_contacts take 2130903137 to 2130903139, between the fragment and
		 * item blocks.
		 */
		public static final int grid1 = 2130903137;

		public static final int head = 2130903138;

		public static final int home_contacts = 2130903139;

		/**
		 * The item_ layouts run from item_address at 2130903140 to item_yunhome_vouchers at
		 * 2130903205, 66 consecutive values.
		 */
		public static final int item_address = 2130903140;

		public static final int item_address_selector = 2130903141;

		public static final int item_all = 2130903142;

		public static final int item_all_brand_lv_pic = 2130903143;

		public static final int item_all_brand_pic = 2130903144;

		public static final int item_all_face_pic = 2130903145;

		public static final int item_all_manager = 2130903146;

		public static final int item_alls = 2130903147;

		public static final int item_alls_five = 2130903148;

		public static final int item_alls_four = 2130903149;

		public static final int item_alls_three = 2130903150;

		public static final int item_alls_threes = 2130903151;

		public static final int item_attactfans_list = 2130903152;

		public static final int item_bank_address_selector = 2130903153;

		public static final int item_bound_detailed_list = 2130903154;

		public static final int item_bound_list = 2130903155;

		public static final int item_brand = 2130903156;

		public static final int item_brand_list = 2130903157;

		public static final int item_brand_title = 2130903158;

		public static final int item_brandsize_list = 2130903159;

		public static final int item_buy_title = 2130903160;

		public static final int item_buy_titles = 2130903161;

		public static final int item_chat_get_chat = 2130903162;

		public static final int item_chat_select = 2130903163;

		public static final int item_cricle_title = 2130903164;

		public static final int item_detailed = 2130903165;

		public static final int item_ensure_order_detatiled_list = 2130903166;

		public static final int item_ensure_order_detatiled_lists = 2130903167;

		public static final int item_ensure_shop_car = 2130903168;

		public static final int item_ensure_small_shop_car = 2130903169;

		public static final int item_fans_select_record = 2130903170;

		public static final int item_fragment_all_type = 2130903171;

		public static final int item_friend_line = 2130903172;

		public static final int item_main_foot = 2130903173;

		public static final int item_message = 2130903174;

		public static final int item_mine = 2130903175;

		public static final int item_my_oder_detailed = 2130903176;

		public static final int item_myshop = 2130903177;

		public static final int item_myshopearn = 2130903178;

		public static final int item_opty = 2130903179;

		public static final int item_order_small_shop_car = 2130903180;

		public static final int item_orderlistview = 2130903181;

		public static final int item_pay_finish_bound = 2130903182;

		public static final int item_pop_people_center = 2130903183;

		public static final int item_shop_car = 2130903184;

		public static final int item_shop_car_content = 2130903185;

		/**
		 * Layout.item_shop_car_list_contant is 2130903186, while the Id fields beginning with the
		 * same words sit near 2131100040. The shared prefix links no numbers.
		 */
		public static final int item_shop_car_list_contant = 2130903186;

		public static final int item_store_agent = 2130903187;

		public static final int item_store_fans = 2130903188;

		public static final int item_store_manager = 2130903189;

		public static final int item_store_order = 2130903190;

		public static final int item_text = 2130903191;

		public static final int item_title = 2130903192;

		public static final int item_twos = 2130903193;

		public static final int item_voucher = 2130903194;

		public static final int item_voucher_title = 2130903195;

		public static final int item_wallet_commission = 2130903196;

		public static final int item_wallet_commissions = 2130903197;

		public static final int item_wallet_record = 2130903198;

		public static final int item_yun_message = 2130903199;

		public static final int item_yun_store_title = 2130903200;

		public static final int item_yunhome_alls = 2130903201;

		public static final int item_yunhome_alls_four = 2130903202;

		public static final int item_yunhome_cricle_title = 2130903203;

		public static final int item_yunhome_three = 2130903204;

		public static final int item_yunhome_vouchers = 2130903205;

		public static final int list_item = 2130903206;

		public static final int list_items = 2130903207;

		/**
		 * Layout.main_title (2130903208) and Id.main_title (2131099703) are separate constants, as
		 * are Layout.main_yun_title at 2130903209 and Id.main_yun_title at 2131099704.
		 */
		public static final int main_title = 2130903208;

		public static final int main_yun_title = 2130903209;

		public static final int pay = 2130903210;

		public static final int pay_external = 2130903211;

		public static final int pay_main = 2130903212;

		public static final int pop_people_center = 2130903213;

		public static final int pop_progress = 2130903214;

		/**
		 * pull_to_refresh_header_horizontal and pull_to_refresh_header_vertical are adjacent, at
		 * 2130903215 and 2130903216.
		 */
		public static final int pull_to_refresh_header_horizontal = 2130903215;

		public static final int pull_to_refresh_header_vertical = 2130903216;

		public static final int singleexpression = 2130903217;

		/**
		 * The prefixed layouts run from umeng_bak_at_list (2130903218) through umeng_update_dialog
		 * (2130903239) without a gap.
		 */
		public static final int umeng_bak_at_list = 2130903218;

		public static final int umeng_bak_at_list_item = 2130903219;

		public static final int umeng_bak_platform_item_simple = 2130903220;

		public static final int umeng_bak_platform_selector_dialog = 2130903221;

		public static final int umeng_common_download_notification = 2130903222;

		public static final int umeng_socialize_at_item = 2130903223;

		public static final int umeng_socialize_at_overlay = 2130903224;

		public static final int umeng_socialize_at_view = 2130903225;

		public static final int umeng_socialize_base_alert_dialog = 2130903226;

		public static final int umeng_socialize_base_alert_dialog_button = 2130903227;

		public static final int umeng_socialize_bind_select_dialog = 2130903228;

		public static final int umeng_socialize_composer_header = 2130903229;

		public static final int umeng_socialize_failed_load_page = 2130903230;

		public static final int umeng_socialize_full_alert_dialog = 2130903231;

		public static final int umeng_socialize_full_alert_dialog_item = 2130903232;

		public static final int umeng_socialize_full_curtain = 2130903233;

		public static final int umeng_socialize_oauth_dialog = 2130903234;

		public static final int umeng_socialize_post_share = 2130903235;

		public static final int umeng_socialize_shareboard_item = 2130903236;

		public static final int umeng_socialize_simple_spinner_item = 2130903237;

		public static final int umeng_socialize_titile_bar = 2130903238;

		public static final int umeng_update_dialog = 2130903239;

		/**
		 * view_areaselector (2130903240) and view_layout_areaselector (2130903242) are two apart,
		 * with view_edittext between them.
		 */
		public static final int view_areaselector = 2130903240;

		public static final int view_edittext = 2130903241;

		public static final int view_layout_areaselector = 2130903242;

		public static final int view_merchant = 2130903243;

		public static final int xlistview_footer = 2130903244;

		/**
		 * xlistview_header closes Layout at 2130903245, both the largest value in this holder and
		 * the last field written.
		 */
		public static final int xlistview_header = 2130903245;

	}

	/** 菜单 */
	public static final class Menu {

		/**
		 * main is the only Menu field. At 2131492864 it is the largest value in all of R2, above
		 * Style's top of 2131427346.
		 */
		public static final int main = 2131492864;

	}

	/** raw 资源 */
	public static final class Raw {

		/**
		 * The four Raw fields hold 2131034112 to 2131034115 in written order, beep first. The
		 * range lies between Anim, which ends at 2130968591, and Id, which starts at 2131099648.
		 */
		public static final int beep = 2131034112;

		public static final int definitions = 2131034113;

		public static final int neican = 2131034114;

		public static final int realm_properties = 2131034115;

	}

	/** string 信息 */
	public static final class String {

		/**
		 * Inside R2 the simple name String refers to this nested holder, not java.lang.String, so
		 * any text-typed member added to R2 must spell out java.lang.String. Every field here is
		 * an int, and no text is stored in this class. Upper-case names come first because
		 * capitals sort before lower case.
		 */
		public static final int PARTNER = 2131230765;

		public static final int PARTNER_KEY = 2131230766;

		public static final int RSA_PRIVATE = 2131230768;

		public static final int UMAppUpdate = 2131230873;

		public static final int UMBreak_Network = 2131230865;

		public static final int UMDialog_InstallAPK = 2131230877;

		public static final int UMGprsCondition = 2131230871;

		public static final int UMIgnore = 2131230875;

		public static final int UMNewVersion = 2131230867;

		public static final int UMNotNow = 2131230874;

		public static final int UMTargetSize = 2131230870;

		public static final int UMToast_IsUpdating = 2131230876;

		/**
		 * The fourteen UM fields fill 2131230864 to 2131230877, starting UMUpdateCheck,
		 * UMBreak_Network, UMUpdateTitle. UMDialog_InstallAPK holds 2131230877, the top of the
		 * String range.
		 */
		public static final int UMUpdateCheck = 2131230864;

		public static final int UMUpdateContent = 2131230868;

		public static final int UMUpdateNow = 2131230872;

		public static final int UMUpdateSize = 2131230869;

		public static final int UMUpdateTitle = 2131230866;

		public static final int action_settings = 2131230756;

		public static final int app_name = 2131230739;

		public static final int app_tip = 2131230754;

		public static final int attancefans_action_check = 2131230784;

		public static final int check_pay = 2131230743;

		public static final int com_facebook_loading = 2131230863;

		public static final int content_back = 2131230727;

		public static final int content_earn_share = 2131230733;

		public static final int content_earn_title = 2131230732;

		public static final int content_earn_v = 2131230734;

		public static final int content_faile = 2131230728;

		public static final int content_home_title = 2131230738;

		/**
		 * content_loding holds 2131230726, the lowest String value after the six pull-to-refresh
		 * labels. The content_ fields run 2131230726 to 2131230730, followed by versionName at
		 * 2131230731 and the content_earn fields.
		 */
		public static final int content_loding = 2131230726;

		public static final int content_submit_faile = 2131230729;

		public static final int content_yuan = 2131230730;

		public static final int get_access_token_fail = 2131230749;

		/**
		 * get_access_token_succ (2131230748) sits between getting_access_token (2131230747) and
		 * get_access_token_fail (2131230749). The prepayid group repeats this with paying added,
		 * at 2131230750 to 2131230753.
		 */
		public static final int get_access_token_succ = 2131230748;

		public static final int get_prepayid_fail = 2131230753;

		public static final int get_prepayid_succ = 2131230752;

		public static final int getcodenum = 2131230775;

		public static final int getemailcode = 2131230776;

		public static final int getting_access_token = 2131230747;

		public static final int getting_prepayid = 2131230750;

		public static final int hello_world = 2131230757;

		public static final int input_package_value = 2131230745;

		public static final int input_reqkey = 2131230744;

		public static final int input_sign = 2131230746;

		/**
		 * The login strings take 2131230785 to 2131230791 in the order login_success,
		 * auth_success, auth_error, auth_exception, auth_cancel, put_account, getdate_platform.
		 */
		public static final int login_auth_cancel = 2131230789;

		public static final int login_auth_error = 2131230787;

		public static final int login_auth_exception = 2131230788;

		public static final int login_auth_success = 2131230786;

		public static final int login_getdate_platform = 2131230791;

		public static final int login_put_account = 2131230790;

		public static final int login_success = 2131230785;

		public static final int md5 = 2131230758;

		public static final int param_earn_love_success = 2131230737;

		public static final int param_earn_love_success_del = 2131230736;

		/**
		 * The three param_earn_love fields are numbered in the reverse of their written order:
		 * equals_six at 2131230735, del at 2131230736, plain success at 2131230737.
		 */
		public static final int param_earn_love_success_equals_six = 2131230735;

		public static final int pay_by_wx = 2131230741;

		public static final int pay_by_zfb = 2131230742;

		public static final int pay_result_callback_msg = 2131230755;

		public static final int paying = 2131230751;

		public static final int prompttopayment1 = 2131230772;

		public static final int prompttopayment2 = 2131230773;

		public static final int pull_to_refresh_from_bottom_pull_label = 2131230723;

		public static final int pull_to_refresh_from_bottom_refreshing_label = 2131230725;

		public static final int pull_to_refresh_from_bottom_release_label = 2131230724;

		/**
		 * pull_to_refresh_pull_label holds 2131230720, the lowest String value. Written
		 * alphabetically, refreshing precedes release, but the values run pull, release,
		 * refreshing (2131230720 to 2131230722). The from_bottom trio repeats that order at
		 * 2131230723 to 2131230725.
		 */
		public static final int pull_to_refresh_pull_label = 2131230720;

		public static final int pull_to_refresh_refreshing_label = 2131230722;

		public static final int pull_to_refresh_release_label = 2131230721;

		/**
		 * pull_to_refresh_tap_label is not grouped with the other six labels. It holds 2131230807,
		 * among the prefixed common and socialize fields.
		 */
		public static final int pull_to_refresh_tap_label = 2131230807;

		public static final int qq_login_url = 2131230740;

		/**
		 * String.radiobutton1 (2131230761) and Id.radiobutton1 (2131099826) share only a name.
		 */
		public static final int radiobutton1 = 2131230761;

		public static final int radiobutton2 = 2131230762;

		public static final int radiobutton3 = 2131230763;

		public static final int radiobutton4 = 2131230764;

		public static final int refund_description_details = 2131230769;

		public static final int save = 2131230770;

		public static final int scan_tips = 2131230774;

		/**
		 * store_manager_attancefans (2131230783) and attancefans_action_check (2131230784) are
		 * adjacent, just above the xlistview strings.
		 */
		public static final int store_manager_attancefans = 2131230783;

		public static final int storepicurl = 2131230759;

		public static final int submiting = 2131230771;

		public static final int umeng_common_action_cancel = 2131230796;

		public static final int umeng_common_action_continue = 2131230795;

		public static final int umeng_common_action_info_exist = 2131230792;

		public static final int umeng_common_action_pause = 2131230794;

		public static final int umeng_common_download_failed = 2131230802;

		public static final int umeng_common_download_finish = 2131230803;

		public static final int umeng_common_download_notification_prefix = 2131230797;

		public static final int umeng_common_icon = 2131230806;

		public static final int umeng_common_info_interrupt = 2131230793;

		public static final int umeng_common_network_break_alert = 2131230801;

		public static final int umeng_common_patch_finish = 2131230804;

		public static final int umeng_common_pause_notification_prefix = 2131230798;

		public static final int umeng_common_silent_download_finish = 2131230805;

		public static final int umeng_common_start_download_notification = 2131230799;

		public static final int umeng_common_start_patch_notification = 2131230800;

		public static final int umeng_example_home_btn_plus = 2131230856;

		public static final int umeng_socialize_back = 2131230811;

		public static final int umeng_socialize_cancel_btn_str = 2131230859;

		public static final int umeng_socialize_comment = 2131230809;

		public static final int umeng_socialize_comment_detail = 2131230810;

		public static final int umeng_socialize_content_hint = 2131230858;

		public static final int umeng_socialize_friends = 2131230813;

		public static final int umeng_socialize_img_des = 2131230861;

		public static final int umeng_socialize_login = 2131230824;

		public static final int umeng_socialize_login_qq = 2131230823;

		public static final int umeng_socialize_msg_hor = 2131230819;

		public static final int umeng_socialize_msg_min = 2131230818;

		public static final int umeng_socialize_msg_sec = 2131230817;

		public static final int umeng_socialize_near_At = 2131230812;

		public static final int umeng_socialize_network_break_alert = 2131230808;

		public static final int umeng_socialize_send = 2131230814;

		public static final int umeng_socialize_send_btn_str = 2131230860;

		public static final int umeng_socialize_tip_blacklist = 2131230815;

		public static final int umeng_socialize_tip_loginfailed = 2131230816;

		public static final int umeng_socialize_share = 2131230862;

		public static final int umeng_socialize_share_content = 2131230822;

		public static final int umeng_socialize_text_add_custom_platform = 2131230855;

		public static final int umeng_socialize_text_authorize = 2131230826;

		public static final int umeng_socialize_text_choose_account = 2131230825;

		public static final int umeng_socialize_text_comment_hint = 2131230830;

		public static final int umeng_socialize_text_douban_key = 2131230852;

		public static final int umeng_socialize_text_friend_list = 2131230831;

		public static final int umeng_socialize_text_loading_message = 2131230846;

		public static final int umeng_socialize_text_login_fail = 2131230829;

		public static final int umeng_socialize_text_qq_key = 2131230849;

		public static final int umeng_socialize_text_qq_zone_key = 2131230850;

		public static final int umeng_socialize_text_renren_key = 2131230851;

		public static final int umeng_socialize_text_sina_key = 2131230848;

		public static final int umeng_socialize_text_tencent_key = 2131230847;

		public static final int umeng_socialize_text_tencent_no_connection = 2131230833;

		public static final int umeng_socialize_text_tencent_no_install = 2131230836;

		public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131230834;

		public static final int umeng_socialize_text_tencent_version_no_match = 2131230835;

		public static final int umeng_socialize_text_ucenter = 2131230828;

		public static final int umeng_socialize_text_unauthorize = 2131230827;

		public static final int umeng_socialize_text_visitor = 2131230832;

		public static final int umeng_socialize_text_waitting = 2131230837;

		public static final int umeng_socialize_text_waitting_message = 2131230845;

		public static final int umeng_socialize_text_waitting_qq = 2131230842;

		public static final int umeng_socialize_text_waitting_qzone = 2131230843;

		public static final int umeng_socialize_text_waitting_redirect = 2131230844;

		public static final int umeng_socialize_text_waitting_share = 2131230857;

		public static final int umeng_socialize_text_waitting_weixin = 2131230838;

		public static final int umeng_socialize_text_waitting_weixin_circle = 2131230839;

		public static final int umeng_socialize_text_waitting_yixin = 2131230840;

		public static final int umeng_socialize_text_waitting_yixin_circle = 2131230841;

		public static final int umeng_socialize_text_weixin_circle_key = 2131230854;

		public static final int umeng_socialize_text_weixin_key = 2131230853;

		public static final int umeng_socialize_ucenter_login_title_guide = 2131230820;

		public static final int umeng_socialize_ucenter_login_title_platform = 2131230821;

		/**
		 * versionName (2131230731) lies just after content_yuan (2131230730) and before the
		 * content_earn fields at 2131230732 to 2131230734.
		 */
		public static final int versionName = 2131230731;

		public static final int wx_key = 2131230767;

		/**
		 * The six xlistview strings hold 2131230777 to 2131230782, header ones first (normal,
		 * ready, loading, last_time) and footer ones after. The Id fields with xlistview names are
		 * different numbers.
		 */
		public static final int xlistview_footer_hint_normal = 2131230781;

		public static final int xlistview_footer_hint_ready = 2131230782;

		public static final int xlistview_header_hint_loading = 2131230779;

		public static final int xlistview_header_hint_normal = 2131230777;

		public static final int xlistview_header_hint_ready = 2131230778;

		public static final int xlistview_header_last_time = 2131230780;

		/**
		 * zz is 2131230760, between storepicurl (2131230759) and radiobutton1 (2131230761).
		 */
		public static final int zz = 2131230760;

	}

	/** style 样式 */
	public static final class Style {
		/**
		 * Unlike most holders, Style is written in value order rather than alphabetically.
		 * AppBaseTheme is 2131427328 and each later field adds one, through
		 * umeng_socialize_edit_padding at 2131427346, nineteen fields in all.
		 */
		public static final int AppBaseTheme = 2131427328;

		public static final int AppTheme = 2131427329;

		public static final int DialogStyle = 2131427330;

		/**
		 * loading_dialog (2131427331) is written between DialogStyle and CustomCheckboxTheme, and
		 * its value follows that position, not the alphabetical one.
		 */
		public static final int loading_dialog = 2131427331;

		public static final int CustomCheckboxTheme = 2131427332;

		public static final int PopupAnimation = 2131427333;

		public static final int umeng_socialize_action_bar_itemlayout = 2131427334;

		public static final int umeng_socialize_action_bar_item_im = 2131427335;

		public static final int umeng_socialize_action_bar_item_tv = 2131427336;

		public static final int umeng_socialize_popup_dialog_anim = 2131427337;

		public static final int umeng_socialize_popup_dialog = 2131427338;

		public static final int umeng_socialize_dialog_animations = 2131427339;

		public static final int umeng_socialize_dialog_anim_fade = 2131427340;

		public static final int umeng_socialize_shareboard_animation = 2131427341;

		/**
		 * Theme_UMDialog and Theme_UMDefault hold 2131427342 and 2131427343 in written order.
		 */
		public static final int Theme_UMDialog = 2131427342;

		public static final int Theme_UMDefault = 2131427343;

		public static final int umeng_socialize_divider = 2131427344;

		public static final int umeng_socialize_list_item = 2131427345;

		public static final int umeng_socialize_edit_padding = 2131427346;

	}

	/**
	 * Styleable pairs int arrays with index constants into them. The arrays are not compile-time
	 * constants: reading one initialises Styleable, and final fixes only the reference, not the
	 * elements. Every reader shares the one array object, so callers should only read from it. The
	 * index constants, by contrast, are inlined like the rest of R2.
	 */
	public static final class Styleable {
		/**
		 * PullToRefresh has 19 elements, 0x7f010000 to 0x7f010012, rising by one, so the element
		 * at index i is 2130771968 + i. Its index constants below range over 0 to 18, and an index
		 * of 19 or more would throw ArrayIndexOutOfBoundsException.
		 */
		public static final int[] PullToRefresh = { 0x7f010000, 0x7f010001, 0x7f010002,
				0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
				0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
				0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012 };

		/**
		 * Index 16 gives 0x7f010010 = 2130771984, which is Attr.ptrAdapterViewBackground. The
		 * index constants are written alphabetically, not in index order.
		 */
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;

		/**
		 * Index 12 gives 0x7f01000c = 2130771980, Attr.ptrAnimationStyle.
		 */
		public static final int PullToRefresh_ptrAnimationStyle = 12;

		/**
		 * Index 6 gives 0x7f010006 = 2130771974, Attr.ptrDrawable.
		 */
		public static final int PullToRefresh_ptrDrawable = 6;

		/**
		 * 18 is the last valid index; PullToRefresh[18] is 0x7f010012 = 2130771986,
		 * Attr.ptrDrawableBottom.
		 */
		public static final int PullToRefresh_ptrDrawableBottom = 18;

		/**
		 * Index 8 is one above ptrDrawableStart's 7, and PullToRefresh[8] = 0x7f010008 =
		 * 2130771976, Attr.ptrDrawableEnd.
		 */
		public static final int PullToRefresh_ptrDrawableEnd = 8;

		/**
		 * Index 7 reads 0x7f010007 = 2130771975, Attr.ptrDrawableStart.
		 */
		public static final int PullToRefresh_ptrDrawableStart = 7;

		/**
		 * Index 17 reads 0x7f010011 = 2130771985, Attr.ptrDrawableTop. Top and Bottom sit at 17
		 * and 18, apart from Start and End at 7 and 8.
		 */
		public static final int PullToRefresh_ptrDrawableTop = 17;

		/**
		 * Index 1 reads 0x7f010001 = 2130771969, Attr.ptrHeaderBackground.
		 */
		public static final int PullToRefresh_ptrHeaderBackground = 1;

		/**
		 * Index 3 reads 0x7f010003 = 2130771971, Attr.ptrHeaderSubTextColor.
		 */
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;

		/**
		 * Index 10 reads 0x7f01000a = 2130771978, Attr.ptrHeaderTextAppearance.
		 */
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;

		/**
		 * Index 2 reads 0x7f010002 = 2130771970, Attr.ptrHeaderTextColor.
		 */
		public static final int PullToRefresh_ptrHeaderTextColor = 2;

		/**
		 * Index 14 reads 0x7f01000e = 2130771982, Attr.ptrListViewExtrasEnabled.
		 */
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;

		/**
		 * Index 4 reads 0x7f010004 = 2130771972, Attr.ptrMode.
		 */
		public static final int PullToRefresh_ptrMode = 4;

		/**
		 * Index 9 reads 0x7f010009 = 2130771977, Attr.ptrOverScroll.
		 */
		public static final int PullToRefresh_ptrOverScroll = 9;

		/**
		 * Index 0 reads the first element, 0x7f010000 = 2130771968,
		 * Attr.ptrRefreshableViewBackground, the base from which every other offset here is
		 * counted.
		 */
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;

		/**
		 * Index 15 reads 0x7f01000f = 2130771983, Attr.ptrRotateDrawableWhilePulling.
		 */
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;

		/**
		 * Index 13 reads 0x7f01000d = 2130771981, Attr.ptrScrollingWhileRefreshingEnabled.
		 */
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;

		/**
		 * Index 5 reads 0x7f010005 = 2130771973, Attr.ptrShowIndicator.
		 */
		public static final int PullToRefresh_ptrShowIndicator = 5;

		/**
		 * Index 11 reads 0x7f01000b = 2130771979, Attr.ptrSubHeaderTextAppearance. With this one,
		 * the nineteen index constants cover 0 to 18 once each.
		 */
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;

		/**
		 * RoundImageView has two elements, 0x7f010013 = 2130771987 (Attr.borderRadius) and
		 * 0x7f010014 = 2130771988 (Attr.type), so its valid indices are 0 and 1.
		 */
		public static final int[] RoundImageView = { 0x7f010013, 0x7f010014 };

		/**
		 * This array holds the same two values as RoundImageView but is a separate array object.
		 * == between the two is false, and a write to one element leaves the other array
		 * unchanged.
		 */
		public static final int[] RoundImageViewByXfermode = { 0x7f010013, 0x7f010014 };

		// 图片圆角
		public static final int RoundImageViewByXfermode_borderRadius = 0;

		/**
		 * Index 1 reads 0x7f010014 = 2130771988, Attr.type, while index 0, the constant above,
		 * reads borderRadius.
		 */
		public static final int RoundImageViewByXfermode_type = 1;

		/**
		 * This has the same index 0 as the Xfermode constant and reads the same 2130771987 from
		 * this array.
		 */
		public static final int RoundImageView_borderRadius = 0;

		/**
		 * Index 1 again reads 2130771988. Both round-image arrays keep borderRadius at 0 and type
		 * at 1, so their index constants are interchangeable by value.
		 */
		public static final int RoundImageView_type = 1;

	}
}
