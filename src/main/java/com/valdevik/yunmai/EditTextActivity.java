/*
 * Shows one generic form screen whose rows, labels and request fields all come from the launching
 * Intent, then posts what the user typed to the URL passed in that Intent. The first entry of the
 * params array is the mode key: setupViews shapes the rows from it, SaveClickListener picks a
 * submit method from it, and JsonResponseHandler chooses how to read the reply from it. Row i,
 * title i, value i and params[i] are matched by position, so those arrays must stay in the same
 * order. Area picks come back through the two AreaCallback methods into fields that the submit
 * methods check later. showSubmitting locks the save button while a request runs, and
 * resetSubmitState unlocks it after failure, after the request ends, or when a follow-up login
 * completes.
 */
package com.valdevik.yunmai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;
import com.valdevik.yunmai.net.RequestParams;
import com.valdevik.yunmai.net.ShopApi;
import com.valdevik.yunmai.tool.AppUtils;
import com.valdevik.yunmai.tool.LoginManager;
import com.valdevik.webapp.wxpay.Md5Utils;
import com.valdevik.yunmai.tool.PrefsUtil;
import com.valdevik.yunmai.view.InputItemView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the area picker callback for its own rows and as the listener for the login that follows
 * a successful registration.
 */
public class EditTextActivity extends Activity implements
		LoginManager.OnCompleteListener, InputItemView.AreaCallback {

	/**
	 * Key for the row labels array; its length decides how many input rows are built.
	 */
	public static final String EXTRA_TITLE_NAME = "TO_TITLE_NAME"; // 每个EditText前面名称
	/**
	 * Key for the prefill array, matched to rows by index; if it is shorter than the titles, the
	 * later rows start empty.
	 */
	public static final String EXTRA_VALUE = "TO_VALUE";
	

	// 接口参数
	public static final String EXTRA_PARAMS = "TO_PARAMS";
	/**
	 * Only element 0 is read, as the bank_id of a withdrawal request; when it is null the
	 * withdrawal is refused.
	 */
	public static final String EXTRA_PARAMS_VALUE = "TO_PARAMSVALUE";

	// Post接口地址
	public static final String EXTRA_URL = "TO_URL";

	// 值数组
	private String[] values;

	// 标题名称数组
	private String[] titles;

	/**
	 * Window decor view, passed to bindAreaPicker as the view the picker is shown over.
	 */
	private View rootView;

	/**
	 * Rows in the same order as titles; the submit methods read fixed indexes such as 1 or 3, so
	 * they depend on this order.
	 */
	private List<InputItemView> items = new ArrayList<InputItemView>();

	// 布局
	private LinearLayout container;

	/**
	 * After setupViews this holds the last row built, and onStart only checks it for null before
	 * toggling the keyboard.
	 */
	private InputItemView currentItem;

	// 发送请求参数params
	String[] params;
	/**
	 * Filled only when the Intent carries EXTRA_PARAMS_VALUE; otherwise it stays null.
	 */
	private String[] paramValues;

	// 标题
	private TextView titleView;

	// 返回按钮
	private ImageView backButton;

	// 保存按钮
	private TextView saveButton;

	// 获取验证码
	private InputItemView codeItem;

	// post请求接口地址
	private String url;

	// 自定标题名称
	private String titleOverride = "";

	// 提交中提示
	private LinearLayout submitTipLayout;

	/**
	 * Text inside the submit tip bar; showSubmitting fills it with either a caller message or the
	 * default submitting string.
	 */
	private TextView submitTipView;

	/**
	 * The area id and name fields stay null until the picker reports a choice, and the address and
	 * area submit methods refuse to send while the ids are null.
	 */
	private String provinceId = null;

	private String cityId = null;

	private String areaId = null;

	private String provinceName = null;

	private String cityName = null;

	private String areaName = null;

	/**
	 * Picker text that the area1 reply handling puts in front of row 0 when it returns VALUE.
	 */
	private String areaDetail = null;

	/**
	 * Phone number and password kept by submitForm in user_name mode, so that a successful
	 * registration can log in with them right away.
	 */
	private String userName;

	private String password;

	/**
	 * Every extra is read before setupViews runs, because that method branches on titles and
	 * params and needs them to be set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_edittext);
		rootView = getWindow().getDecorView();

		Bundle extras = getIntent().getExtras();
		titles = extras.getStringArray(EXTRA_TITLE_NAME);
		values = extras.getStringArray(EXTRA_VALUE);

		// A non-null "title" extra takes priority over the title setupViews would work out from
		// the row labels.
		if (extras.getString("title") != null) {
			titleOverride = extras.getString("title");
		}

		if (extras.getStringArray(EXTRA_PARAMS) != null) {
			params = extras.getStringArray(EXTRA_PARAMS);
		}

		if (extras.getStringArray(EXTRA_PARAMS_VALUE) != null) {
			paramValues = extras.getStringArray(EXTRA_PARAMS_VALUE);
		}

		url = extras.getString(EXTRA_URL);

		setupViews();
	}

	/**
	 * When at least one row exists, the soft keyboard is toggled with HIDE_NOT_ALWAYS, so a
	 * keyboard that was opened on its own hides and a hidden one appears.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (currentItem != null) {
			// 执行一个强制显示/隐藏输入法的动作。
			InputMethodManager inputMethodManager = (InputMethodManager) currentItem.getEditText()
					.getContext().getSystemService(INPUT_METHOD_SERVICE);
			inputMethodManager.toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Finds the header views, builds one InputItemView per title, sets each row up for the mode in
	 * params[0], and may add one more verification-code row at the end. It always ends with the
	 * save button enabled.
	 */
	private void setupViews() {
		container = (LinearLayout) findViewById(R.id.fragment_edittext_layout);
		container.setOrientation(LinearLayout.VERTICAL);
		titleView = (TextView) findViewById(R.id.acitivty_edittext_title);
		submitTipLayout = (LinearLayout) findViewById(R.id.acitivty_edittext_submit_tip);
		submitTipView = (TextView) findViewById(R.id.acitivty_edittext_submit_tv_tip);
		backButton = (ImageView) findViewById(R.id.acitivty_edittext_back);
		backButton.setOnClickListener(new BackClickListener());
		saveButton = (TextView) findViewById(R.id.acitivty_edittext_save);
		saveButton.setClickable(true);
		saveButton.setTextColor(getResources().getColor(R.color.color_white));
		saveButton.setOnClickListener(new SaveClickListener());

		// With no titles, only the header and buttons are wired up and no rows are built.
		if (titles == null || titles.length == 0) {
			resetSubmitState();
			return;
		}

		// Title order: the override first, then the only label when there is one row, then a
		// generic edit title. Some modes set their own title again further down.
		if (!titleOverride.equals("")) {
			titleView.setText(titleOverride);
		} else if (titles.length == 1) {
			// 一个Item时用其名称作标题
			titleView.setText(titles[0]);
		} else {
			titleView.setText("资料修改");
		}

		items.clear();
		// 此处定义多个Item
		for (int i = 0; i < titles.length; i++) {
			currentItem = new InputItemView(EditTextActivity.this);
			currentItem.setEditName(titles[i]);

			// The description mode gives every row the long multi-line layout, not just the first
			// row.
			if (params[0].equals("description")) {
				currentItem.showLongLayout();
			}

			// This check reads each row's own param name and masks the input for any password-type
			// field, so it applies per row rather than per mode.
			if (params[i].equals("confirm_password")
					|| params[i].equals("new_password")
					|| params[i].equals("confirm_password")
					|| params[i].equals("new_password")
					|| params[i].equals("orig_password")
					|| params[i].equals("orig_pay_password")
					|| params[i].equals("password")
					|| params[i].equals("password_confirm")) {
				currentItem.getEditText().setInputType(
						InputType.TYPE_TEXT_VARIATION_PASSWORD
								| InputType.TYPE_CLASS_TEXT);
			}

			// In area1 the picker sits on row 1 and row 0 stays a text field; in area2 the picker
			// sits on row 0. Either way the choice reaches the activity through the AreaCallback
			// methods.
			if (params[0].equals("area1") && titles.length >= 2) {
				if (i == 1) {
					currentItem.bindAreaPicker(EditTextActivity.this, rootView);
				}
			}

			if (params[0].equals("area2") && titles.length >= 2) {
				if (i == 0) {
					currentItem.bindAreaPicker(EditTextActivity.this, rootView);
				}
			}

			// Address form: row 1 uses a phone keyboard and the second-to-last row gets the
			// picker. With 4 titles that is row 2, which leaves row 3 for the street address that
			// submitTrueName reads with items.get(3).
			if (params[0].equals("true_name")) {
				// 手机号码 设置输入法为电话
				if (i == 1) {
					currentItem.getEditText().setInputType(
							InputType.TYPE_CLASS_PHONE);
				}
				// 添加地址 编辑 设置地址picker
				if (i == titles.length - 2) {
					titleView.setText("添加地址");
					currentItem.bindAreaPicker(EditTextActivity.this, rootView);
				}
			}

			// Bank card form: the last row is the area picker, and row 1 uses a phone keyboard.
			if (params[0].equals("bank_name")) {
				// 第二项 设置输入法为电话
				if (i == 1) {
					currentItem.getEditText().setInputType(
							InputType.TYPE_CLASS_PHONE);
				}
				// 最后一项 设置地区picker
				if (i == titles.length - 1) {
					titleView.setText("添加个人银行卡");
					currentItem.bindAreaPicker(EditTextActivity.this, rootView);
				}
			}

			if (values != null && i < values.length) {
				currentItem.getEditText().setText(values[i]);
			}

			// Focus goes to the first row, except in area2, where the first row is the picker and
			// not a typing field.
			if (i == 0 && !params[0].equals("area2")) {
				currentItem.getEditText().requestFocus();
			}

			// The list and the layout get the row in the same step, so list indexes and the
			// on-screen order always match.
			items.add(currentItem);
			container.addView(currentItem);
		}

		if (params[0].equals("nickname")) {
			items.get(0).getEditText().setHint("请输入昵称只限20个中文");
		}

		// Withdrawal mode expects at least two rows, the amount and the pay password, and adds a
		// code row below them that requests a withdrawal code.
		if (params[0].equals("pdc_amount")) {
			titleView.setText("提取现金");
			saveButton.setText("提取");
			items.get(0).setUnitText("(元)").setInputType(InputType.TYPE_CLASS_PHONE);
			items.get(1).getEditText().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
					| InputType.TYPE_CLASS_TEXT);
			codeItem = new InputItemView(EditTextActivity.this);
			codeItem.setGetCodeMode("http://www.shop.example/microshop/index.php?act=home&op=get_mobile_code&randcode_type=withdraw_randcode&app_name=android");
			container.addView(codeItem);
		} else if (params[0].equals("orig_pay_password") || params[0].equals("new_pay_password")) {
			if (params[0].equals("new_pay_password")) {
				items.get(0).getEditText()
						.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
								| InputType.TYPE_CLASS_TEXT);
				items.get(0).getEditText().setHint("输入密码");
				items.get(1).getEditText()
						.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
								| InputType.TYPE_CLASS_TEXT);
				items.get(1).getEditText().setHint("再一次输入密码");
			}
			codeItem = new InputItemView(EditTextActivity.this);
			codeItem.setGetCodeMode("http://www.shop.example/microshop/index.php?act=home&op=get_mobile_code&randcode_type=confirm_paypassword_randcode&app_name=android");
			container.addView(codeItem);
		} else if (params[0].equals("mobile")
				|| params[0].equals("member_mobile")) {
			items.get(0).getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
			codeItem = new InputItemView(EditTextActivity.this);
			codeItem.setModlieEdit(items.get(0));
			codeItem.setGetCodeMode("http://www.shop.example/maishop/index.php?act=sms&op=sendVerifyCode&app_name=android");
			container.addView(codeItem);
		} else if (params[0].equals("email")) {
			codeItem = new InputItemView(EditTextActivity.this);
			codeItem.setEmailEdit(items.get(0));
			codeItem.setGetCodeMode("http://www.shop.example/maishop/index.php?act=sms&op=sendVerifyCode&app_name=android");
			container.addView(codeItem);
		} else if (params[0].equals("user_name")) {
			if (url.equals("https://www.shop.example/maishop/index.php?act=login&op=usersave&app_name=android")) {
				titleView.setText("注册帐号");
				saveButton.setText("提交");
				items.get(0).getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
				items.get(0).getEditText().setHint("请填写手机号码");
				items.get(1).getEditText()
						.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
								| InputType.TYPE_CLASS_TEXT);
				items.get(1).getEditText().setHint("输入密码");
				items.get(2).getEditText()
						.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
								| InputType.TYPE_CLASS_TEXT);
				items.get(2).getEditText().setHint("再一次输入密码");
				codeItem = new InputItemView(EditTextActivity.this);
				codeItem.setModlieEdit(items.get(0));
				codeItem.setRegister(true);
				codeItem.setGetCodeMode("http://www.shop.example/maishop/index.php?act=sms&op=sendVerifyCode&app_name=android");
				codeItem.getCodeEditText().setHint("请填写接收到的验证码");
				container.addView(codeItem);
			} else {
				titleView.setText("设置新密码");
				saveButton.setText("确定");
				items.get(0).getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
				items.get(0).getEditText().setHint("请填写您的手机号码");
				codeItem = new InputItemView(EditTextActivity.this);
				codeItem.setRegister(false);
				codeItem.setModlieEdit(items.get(0));
				codeItem.setGetCodeMode("http://www.shop.example/maishop/index.php?act=sms&op=sendVerifyCode&app_name=android");
				codeItem.getCodeEditText().setHint("请填写接收到的验证码");
				container.addView(codeItem);
			}
		}

		// Called last so that the button and title are visible and enabled no matter which mode
		// branch ran.
		resetSubmitState();
	}

	/**
	 * Locks the save button and greys it out, shows the tip bar and hides the title; a null msg
	 * shows the default submitting string.
	 */
	private void showSubmitting(String msg) {
		saveButton.setClickable(false);
		saveButton.setTextColor(getResources().getColor(
				R.color.color_gray_white1));
		if (submitTipLayout != null) {
			submitTipLayout.setVisibility(View.VISIBLE);
		}
		if (msg != null) {
			submitTipView.setText(msg);
		} else {
			submitTipView.setText(getResources().getString(R.string.submiting));
		}

		if (titleView != null) {
			titleView.setVisibility(View.GONE);
		}
	}

	/**
	 * Reverses showSubmitting. It is called on setup, on errors, when a request ends and after
	 * login, so it must be harmless to call when nothing is being submitted.
	 */
	final void resetSubmitState() {
		saveButton.setClickable(true);
		saveButton.setTextColor(getResources().getColor(R.color.color_white));
		if (titleView != null) {
			titleView.setVisibility(View.VISIBLE);
		}
		if (submitTipLayout != null) {
			submitTipLayout.setVisibility(View.GONE);
		}
	}

	// --------------------------数据提交---------------------------
	/**
	 * 提交收货地址
	 */
	private void submitTrueName() {
		if (provinceId == null || cityId == null || areaId == null
				|| items.get(0).getEditText().getText().toString().trim().equals("")) {
			Toast.makeText(EditTextActivity.this, "请填写好资料", Toast.LENGTH_SHORT)
					.show();
		} else if (AppUtils.containsSpecialChar(items.get(0).getEditText()
				.getText().toString())) {
			Toast.makeText(EditTextActivity.this, "资料不能含有特殊字符",
					Toast.LENGTH_SHORT).show();
		} else {
			RequestParams params = new RequestParams();
			params.put("form_submit","ok");
			params.put("province_id",provinceId);
			params.put("city_id",cityId);
			params.put("area_id",areaId);
			params.put("true_name",items.get(0).getEditText().getText()
					.toString());
			params.put("mob_phone",items.get(1).getEditText().getText()
					.toString());
			params.put("address",items.get(3).getEditText().getText()
					.toString());
			params.put("area_info",provinceName + cityName + areaName);
			showSubmitting(null);
			sendRequest(params);
		}
	}

	/**
	 * area1 submit: checks the ids and row 0, then sends the text of row 1, the picker row, as
	 * member_areainfo.
	 */
	private void submitMemberArea() {
		if (provinceId == null || cityId == null || areaId == null
				|| items.get(0).getEditText().getText().toString().trim().equals("")) {
			Toast.makeText(EditTextActivity.this, "请填写好资料", Toast.LENGTH_SHORT)
					.show();
		} else {
			RequestParams params = new RequestParams();
			params.put("form_submit","ok");
			params.put("member_provinceid",provinceId);
			params.put("member_cityid",cityId);
			params.put("member_areaid",areaId);
			params.put("member_areainfo",items.get(1).getEditText().getText()
					.toString());
			showSubmitting(null);
			sendRequest(params);
		}
	}

	/**
	 * area2 submit: the picker is row 0, so the same row is both checked for blank and sent as
	 * member_areainfo.
	 */
	private void submitArea() {
		if (provinceId == null || cityId == null || areaId == null
				|| items.get(0).getEditText().getText().toString().trim().equals("")) {
			Toast.makeText(EditTextActivity.this, "请填写好资料", Toast.LENGTH_SHORT)
					.show();
		} else {
			RequestParams params = new RequestParams();
			params.put("form_submit","ok");
			params.put("member_provinceid",provinceId);
			params.put("member_cityid",cityId);
			params.put("member_areaid",areaId);
			params.put("member_areainfo",items.get(0).getEditText().getText()
					.toString());
			showSubmitting(null);
			sendRequest(params);
		}
	}

	/**
	 * Only areaId is checked up front. Row 2 must equal the real name stored in prefs, then each
	 * row i goes out under params[i], and the first empty row stops the request with a toast
	 * before anything is sent.
	 */
	private void submitBankName() {
		if (areaId == null) {
			Toast.makeText(EditTextActivity.this, "请填写好资料", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		String name = PrefsUtil.getString(EditTextActivity.this,
				"member_truename");
		if (name.equals(items.get(2).getEditText().getText().toString())) {
			RequestParams params = new RequestParams();
			params.put("form_submit","ok");
			params.put("area_id",areaId);
			params.put("city_id",cityId);
			for (int i = 0; i < this.params.length; i++) {
				if (items.get(i).getEditText().getText().toString().equals("")) {
					Toast.makeText(EditTextActivity.this, "请填写好资料",
							Toast.LENGTH_SHORT).show();
					return;
				} else {
					params.put(this.params[i], items.get(i).getEditText().getText()
							.toString());
				}
			}
			showSubmitting(null);
			sendRequest(params);
		} else {
			Toast.makeText(EditTextActivity.this, "用户名要和个人信息真实姓名一致",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Fixed withdrawal fields are put first; then every row is also put under its own params name,
	 * so an empty row aborts before showSubmitting runs.
	 */
	private void submitPdcAmount() {
		RequestParams params = new RequestParams();
		if (paramValues[0] != null) {
			params.put("pdc_amount", items.get(0).getEditText().getText().toString());
			params.put("pay_passwd", items.get(1).getEditText().getText().toString());
			params.put("code", codeItem.getCodeEditText().getText().toString().trim());
			params.put("bank_id", paramValues[0]);
			params.put("app_name", "json");
			params.put("user_name", PrefsUtil.getString(EditTextActivity.this,
					"member_mobile"));
			params.put("form_submit", "ok");
			for (int i = 0; i < this.params.length; i++) {
				if (items.get(i).getEditText().getText().toString().equals("")) {
					Toast.makeText(EditTextActivity.this, "请填写好资料",
							Toast.LENGTH_SHORT).show();
					return;
				}
				params.put(this.params[i], items.get(i).getEditText().getText().toString());
			}
			showSubmitting(null);
			sendRequest(params);
		} else {
			Toast.makeText(EditTextActivity.this, "请填写好资料", Toast.LENGTH_SHORT)
					.show();
			return;
		}

	}

	/**
	 * 邮箱，手机---输入框提交
	 */
	void submitForm(String... args) {
		RequestParams params = new RequestParams();
		String myCode = null;
		// When a code row exists, an empty code stops here, with a toast worded for email or for
		// SMS depending on the mode.
		if (codeItem != null) {
			myCode = codeItem.getCodeEditText().getText().toString().trim();
			if (myCode == null || myCode.equals("")) {
				if (this.params[0].equals("email")) {
					Toast.makeText(EditTextActivity.this, "请填写邮箱验证码", Toast.LENGTH_SHORT)
							.show();
				} else {
					Toast.makeText(EditTextActivity.this, "请填写手机验证码", Toast.LENGTH_SHORT)
							.show();
				}

				return;
			} else {
				params.put("code", codeItem.getCodeEditText().getText().toString());
			}

		}
		int count = 0;
		for (int i = 0; i < items.size(); i++) {
			if (!items.get(i).getEditText().getText().toString().equals("")) {
				count++;
				params.put(args[i], items.get(i).getEditText().getText().toString()
						.trim());
			}
			// These mode puts sit inside the row loop, so they run once per row with the same
			// values each time. For two-row forms, orig_password is put as an empty string after
			// the row value.
			if (this.params[0].equals("orig_password") && items.size() == 2) {
				params.put("orig_password", "");
			}

			if (this.params[0].equals("orig_pay_password")) {
				if (codeItem != null) {
					params.put("orig_pay_password", items.get(0).getEditText()
							.getText().toString());
				}
				if (items.size() == 2) {
					params.put("orig_pay_password", "");
				}
			}

			if (this.params[0].equals("new_pay_password")) {
				params.put("code", myCode);
				params.put("user_name", PrefsUtil.getString(
						EditTextActivity.this, "member_mobile"));
			}

			// Records the verify_type and the credentials used for the login after registration;
			// userName and password come from rows 0 and 1.
			if (this.params[0].equals("user_name")) {
				if (url.equals("https://www.shop.example/maishop/index.php?act=login&op=usersave&app_name=android")) {
					params.put("verify_type", "register");
				} else {
					params.put("verify_type", "getpwd");
				}
				params.put("code", myCode);
				params.put("app_name", "json");
				userName = items.get(0).getEditText().getText().toString()
						.trim();
				password = items.get(1).getEditText().getText().toString()
						.trim();
			}
		}

		if (this.params[0].equals("member_name")) {
			if (codeItem != null) {
				params.put("member_name", items.get(0).getEditText().getText()
						.toString());
			}
			params.put("form_submit", "ok");
			params.put("app_name", "json");
		}

		// The email format is checked before the completeness check, so a bad address stops the
		// request even when every row is filled.
		if (this.params[0].equals("email")
				&& !AppUtils.isEmail(items.get(0).getEditText().getText()
						.toString().trim())) {
			Toast.makeText(EditTextActivity.this, "邮箱格式不正确",
					Toast.LENGTH_SHORT).show();
			return;
		} else if (this.params[0].equals("email")) {
			params.put("user_name_type", "email");
			params.put("app_name", "json");
			params.put("user_name", items.get(0).getEditText().getText()
					.toString().trim());
			params.put("verify_type", "register");
			params.put("code", codeItem.getCodeEditText().getText().toString());
			params.put("form_submit", "ok");
		}

		if (this.params[0].equals("member_mobile")) {
			params.put("user_name_type", "mobile");
			params.put("app_name", "json");
			params.put("user_name", items.get(0).getEditText().getText()
					.toString().trim());
			params.put("verify_type", "register");
			params.put("code", codeItem.getCodeEditText().getText().toString());
			params.put("form_submit", "ok");
		}

		// Nickname and shop name are limited by String.length, so a limit of 12 counts Chinese and
		// Latin characters the same way.
		if (this.params[0].equals("nickname")
				&& items.get(0).getEditText().getText().toString().trim().length() > 12) {
			Toast.makeText(EditTextActivity.this, "昵称限限12个中文或英文",
					Toast.LENGTH_SHORT).show();
			return;
		}

		if (this.params[0].equals("shop_name")
				&& items.get(0).getEditText().getText().toString().trim().length() > 12) {
			Toast.makeText(EditTextActivity.this, "商店名称限12个中文或英文",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// form_submit is put again here, so every request sent from this method carries it.
		if (count == items.size()) {
			showSubmitting(null);
			params.put("form_submit", "ok");
			sendRequest(params);
		} else {
			Toast.makeText(EditTextActivity.this, "请填好资料", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * 提交数据
	 */
	private void sendRequest(RequestParams params) {
		params.prepare();
		ShopApi.requestMulti(this, url, params, new JsonResponseHandler());
	}

	/**
	 * 判断密码是否一致
	 */
	private boolean checkPasswords() {
		boolean isCorrect = false;
		if (items.size() == 3) {
			if (codeItem != null && codeItem.getCodeEditText() != null
					&& codeItem.getCodeEditText().getText().toString().equals("")) {
				Toast.makeText(EditTextActivity.this, "请输入验证码",
						Toast.LENGTH_SHORT).show();
			} else if (!items.get(2).getEditText().getText().toString()
					.equals(items.get(1).getEditText().getText().toString())) {
				Toast.makeText(EditTextActivity.this, "确认密码和新密码要一致",
						Toast.LENGTH_SHORT).show();
			} else {
				isCorrect = true;
			}
		} else if (items.size() == 2) {
			if (codeItem != null && codeItem.getCodeEditText() != null
					&& codeItem.getCodeEditText().getText().toString().equals("")) {
				Toast.makeText(EditTextActivity.this, "请输入验证码",
						Toast.LENGTH_SHORT).show();
			} else if (!items.get(1).getEditText().getText().toString()
					.equals(items.get(0).getEditText().getText().toString())) {
				Toast.makeText(EditTextActivity.this, "确认密码和新密码要一致",
						Toast.LENGTH_SHORT).show();
			} else {
				isCorrect = true;
			}
		}

		return isCorrect;
	}

	/**
	 * Asks the input method to show the keyboard for the given view, using the context passed in
	 * to get the service.
	 */
	public static void showKeyboard(Context currentActivity, View view) {
		InputMethodManager inputMethodManager = (InputMethodManager) currentActivity
				.getSystemService(INPUT_METHOD_SERVICE);
		// 显示输入法
		inputMethodManager.showSoftInput(view, 0);
	}

	// -----------------------Json数据返回处理--------------
	private class JsonResponseHandler extends HttpCallback {
		/**
		 * Removes literal "<br\/>" sequences before parsing, then branches on params[0]. Success
		 * is found by a substring in the msg or str value. Most success paths set result code 0
		 * with the trimmed row 0 text as VALUE and then finish. Any parse error or missing key
		 * drops to the catch block, which shows a toast and unlocks the button.
		 */
		@Override
		public void onSuccess(String response) {
			super.onSuccess(response);
			String data = response.replace("<br\\/>", "");
			try {
				if (!isFinishing() && params[0].equals("member_name")) {
					JSONObject isChange = new JSONObject(data);
					if (isChange.getString("msg").contains("成功")) {
						Toast.makeText(EditTextActivity.this, "修改成功",
								Toast.LENGTH_SHORT).show();
						PrefsUtil.putString(EditTextActivity.this,
								"member_name", items.get(0).getEditText()
										.getText().toString());
						if (items.size() != 0) {
							Intent intent = new Intent();
							intent.putExtra(
									"VALUE",
									items.get(0).getEditText().getText()
											.toString().trim());
							EditTextActivity.this.setResult(0, intent);
						}
						EditTextActivity.this.finish();
					} else {
						Toast.makeText(EditTextActivity.this,
								isChange.getString("msg"),
								Toast.LENGTH_SHORT).show();
					}
				} else if (params[0].equals("password")) {
					JSONObject isChange = new JSONObject(data);
					if (isChange.getString("msg").contains("错误")) {
						Toast.makeText(EditTextActivity.this,
								isChange.getString("msg"),
								Toast.LENGTH_SHORT).show();
					} else {
						if (items.size() != 0) {
							Intent intent = new Intent();
							intent.putExtra(
									"VALUE",
									items.get(0).getEditText().getText()
											.toString().trim());
							EditTextActivity.this.setResult(0, intent);
						}
						EditTextActivity.this.finish();
					}
				} else if (params[0].equals("email")) {
					JSONObject isChange = new JSONObject(data);
					if (isChange.getString("msg").contains("成功")) {
						Toast.makeText(EditTextActivity.this, "修改成功",
								Toast.LENGTH_SHORT).show();
						PrefsUtil.putString(EditTextActivity.this,
								"member_email", items.get(0).getEditText()
										.getText().toString());
						if (items.size() != 0) {
							Intent intent = new Intent();
							intent.putExtra(
									"VALUE",
									items.get(0).getEditText().getText()
											.toString().trim());
							EditTextActivity.this.setResult(0, intent);
						}
						EditTextActivity.this.finish();
					} else {
						Toast.makeText(EditTextActivity.this,
								isChange.getString("msg"),
								Toast.LENGTH_SHORT).show();
					}
				} else if (params[0].equals("member_mobile")) {
					JSONObject isChange = new JSONObject(data);
					if (isChange.getString("msg").contains("成功")) {
						Toast.makeText(EditTextActivity.this, "修改成功",
								Toast.LENGTH_SHORT).show();
						PrefsUtil.putString(EditTextActivity.this,
								"member_mobile", items.get(0).getEditText()
										.getText().toString());
						if (items.size() != 0) {
							Intent intent = new Intent();
							intent.putExtra(
									"VALUE",
									items.get(0).getEditText().getText()
											.toString().trim());
							EditTextActivity.this.setResult(0, intent);
						}
						EditTextActivity.this.finish();
					} else {
						Toast.makeText(EditTextActivity.this,
								isChange.getString("msg"),
								Toast.LENGTH_SHORT).show();
					}
				} else if (params[0].equals("new_pay_password")) {
					// On success the stored flag marking that a pay password exists is set to "1";
					// any other reply shows a generic failure toast.
					JSONObject isChange = new JSONObject(data);
					if (isChange.getString("msg").contains("成功")) {
						PrefsUtil.putString(EditTextActivity.this,
							"member_pay_passwd", "1");
						Toast.makeText(EditTextActivity.this, "修改成功",
								Toast.LENGTH_SHORT).show();
						EditTextActivity.this.finish();
					}else {
						Toast.makeText(EditTextActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
					}
				} else if (params[0].equals("pdc_amount")) {
					JSONObject pdcAmount = new JSONObject(data);
					if (pdcAmount.getString("msg").contains("您的提现申请已提交")) {
						Toast.makeText(EditTextActivity.this, "提现成功",
								Toast.LENGTH_SHORT).show();
						PrefsUtil.putString(EditTextActivity.this,
								"brand_update", "1");
						EditTextActivity.this.finish();
					}else {
						Toast.makeText(EditTextActivity.this, pdcAmount.getString("msg"), Toast.LENGTH_SHORT).show();
					}
				} else if (params[0].equals("true_name")) {
					JSONObject isChange = new JSONObject(data);
					if (isChange.getString("msg").contains("成功")) {
						Toast.makeText(EditTextActivity.this, "添加成功",
								Toast.LENGTH_SHORT).show();
						HashMap<String, String> address = new HashMap<String, String>();
						address.put("one", items.get(0).getEditText()
								.getText().toString());
						address.put("two", provinceName + cityName
								+ areaName
								+ items.get(3).getEditText().getText());
						address.put("three", items.get(1).getEditText()
								.getText().toString());
						address.put("five", isChange.getJSONObject("param")
								.getString("addr_id"));
						address.put("six", cityId);
						Intent intent = new Intent();
						intent.putExtra("address", address);
						EditTextActivity.this.setResult(2, intent);
						EditTextActivity.this.finish();
					} else {
						Toast.makeText(EditTextActivity.this,
								isChange.getString("msg"),
								Toast.LENGTH_SHORT).show();
						resetSubmitState();
					}
				} else if (params[0].equals("user_name")) {
					JSONObject jsonObject = new JSONObject(data);
					if (jsonObject.getString("msg").contains("成功")) {
						LoginManager lm = new LoginManager(
								EditTextActivity.this, null);
						lm.setListener(EditTextActivity.this);
						lm.login(userName, password);
					} else {
						Toast.makeText(EditTextActivity.this,
								jsonObject.getString("msg"),
								Toast.LENGTH_SHORT).show();
						resetSubmitState();
					}
				} else {
					JSONObject jsonObject = new JSONObject(data);
					if (params[0].equals("bank_name")) {
						Toast.makeText(EditTextActivity.this,
								jsonObject.getString("msg"),
								Toast.LENGTH_SHORT).show();
						if (jsonObject.getString("msg").contains("成功")) {
							EditTextActivity.this.finish();
							return;
						}
					}

					if (params[0].equals("mobile")
							&& jsonObject.getString("str").equals("修改成功")) {
						if (items.size() != 0) {
							Intent intent = new Intent();
							intent.putExtra(
									"VALUE",
									items.get(0).getEditText().getText()
											.toString().trim());
							EditTextActivity.this.setResult(0, intent);
						}
						EditTextActivity.this.finish();
					}

					if (jsonObject.has("str")) {
						if (jsonObject.getString("str").equals("保存成功")) {
							// 保存成功
							if (params[0].equals("new_pay_password")) {
								PrefsUtil.putString(
										EditTextActivity.this,
										"member_pay_passwd", "1");
							}

							// The stored password is replaced by the MD5 hex of row 1, the new
							// password in these forms.
							if (params[0].equals("new_password")) {
								// 新密码
								PrefsUtil.putString(
										EditTextActivity.this,
										"member_passwd", "1");
								PrefsUtil.putString(
										EditTextActivity.this,
										"password",
										Md5Utils.toMd5Hex(items.get(1)
												.getEditText().getText()
												.toString().getBytes()));
							} else if (params[0].equals("orig_password")) {
								// 原密码
								PrefsUtil.putString(
										EditTextActivity.this,
										"password",
										Md5Utils.toMd5Hex(items.get(1)
												.getEditText().getText()
												.toString().getBytes()));
							}

							Toast.makeText(EditTextActivity.this, "保存成功",
									Toast.LENGTH_SHORT).show();
							if (items.size() != 0) {
								Intent intent = new Intent();
								// area1 returns the picker text joined with row 0 so the caller
								// gets the full area string.
								if (params[0].equals("area1")) {
									intent.putExtra(
											"VALUE",
											areaDetail
													+ items.get(0)
															.getEditText()
															.getText()
															.toString());
								} else {
									intent.putExtra(
											"VALUE",
											items.get(0).getEditText()
													.getText().toString()
													.trim());
								}

								EditTextActivity.this.setResult(0, intent);
							}
							EditTextActivity.this.finish();
						} else {
							Toast.makeText(EditTextActivity.this,
									jsonObject.getString("str"),
									Toast.LENGTH_SHORT).show();
						}
					}

					// A registration success phrase in msg starts a login with a login tip shown;
					// any other msg is shown as a toast and the button is unlocked.
					if (jsonObject.has("msg")) {
						if (jsonObject.getString("msg").contains("注册成功")) {
							Toast.makeText(EditTextActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
							showSubmitting("正在登录...");
							LoginManager lm = new LoginManager(EditTextActivity.this, null);
							lm.setListener(EditTextActivity.this);
							lm.login(userName, password);
						}else {
							Toast.makeText(EditTextActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
							resetSubmitState();
						}
					}

				}

			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(EditTextActivity.this,
						getResources().getString(R.string.content_faile),
						Toast.LENGTH_SHORT).show();
				resetSubmitState();
			}
		};

		/**
		 * Shows the generic failure string only while the activity is not finishing, and unlocks
		 * the button.
		 */
		@Override
		public void onFailure(Throwable error, String content) {
			super.onFailure(error, content);
			if (!isFinishing()) {
				Toast.makeText(EditTextActivity.this,
						getResources().getString(R.string.content_faile),
						Toast.LENGTH_SHORT).show();
				resetSubmitState();
			}
		}

		/**
		 * Unlocks the save button once the request ends, whatever the outcome.
		 */
		@Override
		public void onFinish() {
			super.onFinish();
			resetSubmitState();
		}

	}

	// 退出
	private void submitLogout() {
		int count = 0;
		for (int i = 0; i < items.size(); i++) {
			if (!items.get(i).getEditText().getText().toString().equals("")) {
				count++;
			}
		}
		if (count != items.size()) {
			Toast.makeText(EditTextActivity.this, "请填好资料", Toast.LENGTH_SHORT)
					.show();
		} else {
			showSubmitting(null);
			ShopApi.requestGet(EditTextActivity.this,
					"http://www.shop.example/maishop/index.php?act=login&op=logout&app_name=android",
					new RequestParams(), new EditTextCallback(this));
		}

	}

	// --------------------------点击监听-----------------------

	// 返回
	private class BackClickListener implements View.OnClickListener {
		/**
		 * Closes the screen without saving and without setting a result.
		 */
		@Override
		public void onClick(View v) {
			EditTextActivity.this.finish();
		}

	}

	// 保存
	private class SaveClickListener implements View.OnClickListener {
		/**
		 * A null url blocks every submit. Otherwise params[0] picks the submit path: both password
		 * modes must pass checkPasswords first, five modes have their own submit method, and every
		 * other mode goes to submitForm.
		 */
		@Override
		public void onClick(View v) {
			if (url == null) {
				Toast.makeText(EditTextActivity.this, "参数传递异常",
						Toast.LENGTH_SHORT).show();
			} else if (params[0].equals("orig_password")
					|| params[0].equals("orig_pay_password")) {
				if (checkPasswords()) {
					submitForm(params);
				}
			} else if (params[0].equals("area2")) {
				submitArea();
			} else if (params[0].equals("area1")) {
				submitMemberArea();
			} else if (params[0].equals("true_name")) {
				submitTrueName();
			} else if (params[0].equals("bank_name")) {
				submitBankName();
			} else if (params[0].equals("pdc_amount")) {
				submitPdcAmount();
			} else {
				submitForm(params);
			}
		}
	}

	/**
	 * Picker callback with ids and the picker text; it only stores them, and the submit methods
	 * read them later.
	 */
	@Override
	public void onAreaSelectedWithCode(String provinceId, String cityId,
			String areaId, String areaDetail) {
		this.provinceId = provinceId;
		this.cityId = cityId;
		this.areaId = areaId;
		this.areaDetail = areaDetail;
	}

	/**
	 * Picker callback with display names, which submitTrueName and the address reply join into the
	 * full address text.
	 */
	@Override
	public void onAreaSelected(String provinceName, String cityName,
			String areaName) {
		this.provinceName = provinceName;
		this.cityName = cityName;
		this.areaName = areaName;
	}

	/**
	 * Resumes the push and analytics SDKs. It opens an analytics page named after tv_main_title
	 * only when that view exists in this layout.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// 推送、统计的页面恢复
		JPushInterface.onResume(this);
		MobclickAgent.onResume(this);
		TextView mTv;
		mTv = (TextView) findViewById(R.id.tv_main_title);
		if (mTv != null) {
			MobclickAgent.onPageStart(mTv.getText().toString());
		}

	}

	/**
	 * Mirrors onResume: it pauses both SDKs and ends the same analytics page when the title view
	 * is present.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// 推送、统计的页面暂停
		JPushInterface.onPause(this);
		MobclickAgent.onPause(this);
		TextView mTv;
		mTv = (TextView) findViewById(R.id.tv_main_title);
		if (mTv != null) {
			MobclickAgent.onPageEnd(mTv.getText().toString());
		}
	}

	/**
	 * LoginManager calls this when the login after registration finishes; the button is unlocked
	 * only if the screen is still open.
	 */
	@Override
	public void onComplete() {
		if (!isFinishing()) {
			resetSubmitState();
		}
	}
}
