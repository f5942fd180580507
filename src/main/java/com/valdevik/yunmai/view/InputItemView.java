/*
 * A reusable labelled input that inflates view_edittext and switches between layouts. The short
 * layout is the default and has a clear icon. The long layout has a countdown of remaining
 * characters. The code layout adds a numeric code field and a send-code button. bindAreaPicker
 * turns the field into a trigger for a popup AreaSelector instead. The listener classes in this
 * package read and write its package-private fields (popupWindow, editText, areaSelector,
 * codeButton, url, mobileEdit, emailEdit), so those fields are shared state. setModlieEdit,
 * setEmailEdit and setRegister should be called before setGetCodeMode and before the button is
 * clicked.
 */
package com.valdevik.yunmai.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valdevik.webapp.R;
import com.valdevik.yunmai.net.HttpCallback;

import org.json.JSONObject;

/********************************************************************
 * 自定义 可复用的输入框控件
 ********************************************************************/
public class InputItemView extends LinearLayout {

	/**
	 * Used only in long mode, where the counter counts down from it.
	 */
	private static final int MAX_LENGTH = 30;//注：最大字数设置为30
	/**
	 * Send-code address given to setGetCodeMode; SendCodeClickListener compares it with fixed
	 * addresses to choose the request parameters.
	 */
	String url;
	/**
	 * Field that supplies the typed phone number; when null, the stored member mobile is used and
	 * the success messages differ.
	 */
	InputItemView mobileEdit;
	/**
	 * When set, the code is requested for the typed email and the button shows the email label.
	 */
	InputItemView emailEdit;
	/**
	 * Built lazily by showAreaSelector and shared with the popup listeners; null until the picker
	 * is first opened.
	 */
	PopupWindow popupWindow;
	private Button cancelButton;
	private Button queryButton;
	/**
	 * Kept so ClearClickListener can report a cleared area; set together with areaSelector.
	 */
	private AreaCallback addressCallback;
	Context context;
	private View rootView = null;
	private TextView titleView = null;
	private TextView counterView = null;
	/**
	 * Points at the short field by default; showLongLayout repoints it at the long field.
	 */
	EditText editText = null;
	private EditText codeEditText = null;
	private ImageView clearIcon = null;
	private ImageView codeClearIcon = null;
	Button codeButton = null;
	/**
	 * Switches LengthLimitWatcher from clear-icon handling to character counting.
	 */
	private boolean longMode = false;
	AreaSelector areaSelector;
	boolean register = true;//注册还是找回密码的标示，默认为注册
	/**
	 * Final address chosen by SendCodeClickListener, which may append the phone number to it.
	 */
	String requestUrl;

	public InputItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		rootView = LayoutInflater.from(context).inflate(R.layout.view_edittext, this, true);
		initViews();
		initLayoutParams();
	}

	public InputItemView(Context context) {
		super(context);
		this.context = context;
		rootView = LayoutInflater.from(context).inflate(R.layout.view_edittext, this, true);
		initViews();
		initLayoutParams();
	}

	public void setEditName(String name) {
		if (titleView != null) {
			titleView.setText(name + ":");
		}
	}

	public EditText getEditText() {
		return editText;
	}

	public void hideClearIcon() {
		if (clearIcon != null) {
			clearIcon.setVisibility(View.INVISIBLE);
		}
	}

	private void initLayoutParams() {
		rootView.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public TextView setUnitText(String unit) {
		TextView tv = (TextView) rootView.findViewById(R.id.view_editext_unit);
		tv.setVisibility(View.VISIBLE);
		tv.setText(unit);
		return editText;
	}

	/**
	 * After this call, editText is the long field, so calls made later, such as bindAreaPicker,
	 * act on it. The short field keeps its watcher, but longMode stops that watcher from toggling
	 * the clear icon.
	 */
	public void showLongLayout() {
		longMode = true;

		LinearLayout shortLayout = (LinearLayout) rootView.findViewById(R.id.view_edittext_layout_short);
		shortLayout.setVisibility(View.GONE);

		RelativeLayout longLayout = (RelativeLayout) rootView.findViewById(R.id.view_edittext_layout_long);
		longLayout.setVisibility(View.VISIBLE);

		editText = (EditText) rootView.findViewById(R.id.view_editext_ed_long);
		editText.addTextChangedListener(new LengthLimitWatcher());
		counterView = (TextView) rootView.findViewById(R.id.view_editext_tv_long);
	}

	/**
	 * Called only while popupWindow is null, so each view builds one popup. setOutsideTouchable
	 * together with a background drawable lets a touch outside the popup dismiss it.
	 */
	final void showAreaSelector(AreaCallback callback, View anchor) {
		addressCallback = callback;

		View view = LayoutInflater.from(this.context).inflate(R.layout.view_layout_areaselector, null);
		areaSelector = (AreaSelector) view.findViewById(R.id.view_layout_areaselector_selector);
		cancelButton = (Button) view.findViewById(R.id.view_layout_areaselector_btn_cancel);
		queryButton = (Button) view.findViewById(R.id.view_layout_areaselector_btn_query);

		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, false);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);

		cancelButton.setOnClickListener(new PopupDismissListener(this));
		queryButton.setOnClickListener(new AreaConfirmListener(this, callback));
	}

	/**
	 * The watcher added here is what shows and hides the clear icon as the text changes.
	 */
	private void initViews() {
		if (rootView != null) {
			titleView = (TextView) rootView.findViewById(R.id.view_editext_tv);
			editText = (EditText) rootView.findViewById(R.id.view_editext_ed_short);
			editText.addTextChangedListener(new LengthLimitWatcher());
			clearIcon = (ImageView) rootView.findViewById(R.id.view_editext_iv);
			clearIcon.setOnClickListener(new InputItemView.ClearClickListener());
		}
	}

	public void setModlieEdit(InputItemView mobileEdit) {
		this.mobileEdit = mobileEdit;
	}

	public void setEmailEdit(InputItemView emailEdit) {
		this.emailEdit = emailEdit;
	}

	public void setRegister(boolean register) {
		this.register = register;
	}
	/**
	 * Replaces the short layout with the code layout. emailEdit must already be set for the button
	 * to get the email label, and url must be set before the button is clicked.
	 */
	public void setGetCodeMode(String url) {
		this.url = url;
		LinearLayout shortLayout = (LinearLayout) rootView.findViewById(R.id.view_edittext_layout_short);
		shortLayout.setVisibility(View.GONE);
		LinearLayout getcodeLayout = (LinearLayout) rootView.findViewById(R.id.view_edittext_layout_getcode);
		getcodeLayout.setVisibility(View.VISIBLE);
		codeEditText = (EditText) this.findViewById(R.id.view_editext_ed_getcode);
		codeEditText.addTextChangedListener(new LengthLimitWatcher());
		codeEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		codeClearIcon = (ImageView) this.findViewById(R.id.view_editext_iv_getcode);
		codeClearIcon.setOnClickListener(new InputItemView.ClearClickListener());
		codeButton = (Button) this.findViewById(R.id.view_editext_btn_getcode);
		if (emailEdit!=null){
			codeButton.setText(context.getResources().getString(R.string.getemailcode));
		}
		codeButton.setOnClickListener(new SendCodeClickListener(this));
	}

	public EditText getCodeEditText() {
		return codeEditText;
	}
	/**
	 * Blocks typing by removing the key listener. Both a click and gaining focus open the popup,
	 * so it appears whether the tap arrives as a focus change or as a click.
	 */
	public void bindAreaPicker(AreaCallback callback, View anchor) {
		editText.setClickable(true);
		editText.setKeyListener(null);
		editText.setSingleLine(false);
		editText.setOnClickListener(new PopupShowListener(this, anchor, callback));
		editText.setOnFocusChangeListener(new FocusPopupListener(this, anchor, callback));
	}

	/**
	 * One watcher class serves every field. Outside long mode, a change in any field shows or
	 * hides both clear icons alike, depending on whether the text is empty. In long mode, it
	 * updates the counter and trims input beyond MAX_LENGTH.
	 */
	private class LengthLimitWatcher implements TextWatcher {

		private CharSequence lastText;
		private int selStart;
		private int selEnd;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			this.lastText = s;

			if (longMode) {
			} else {
				if (this.lastText.length() == 0) {
					if (clearIcon != null) {
						clearIcon.setVisibility(View.INVISIBLE);
					}
					if (codeClearIcon != null){
						codeClearIcon.setVisibility(View.INVISIBLE);
					}
				} else {
					if (clearIcon != null) {
						clearIcon.setVisibility(View.VISIBLE);
					}
					if (codeClearIcon != null){
						codeClearIcon.setVisibility(View.VISIBLE);
					}
				}
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (longMode) {
				// For example, 28 characters show 2 on the counter.
				int mCanEditCount = MAX_LENGTH - s.length();
				counterView.setText(String.valueOf(mCanEditCount));

				selStart = editText.getSelectionStart();
				selEnd = editText.getSelectionEnd();
				// Over the limit, the text from one before the selection start to the selection
				// end is removed, so typing a 31st character undoes that keystroke.
				if (lastText.length() > MAX_LENGTH) {
					s.delete(selStart - 1, selEnd);
					int tempSelection = selEnd;
					editText.setText(s);
					editText.setSelection(tempSelection);
				}
			}
		}
	}

	/**
	 * One listener serves both clear icons, which are told apart by view id. Clearing the main
	 * field also resets the selector's ids and zip code. It then reports the empty selection to
	 * the callback, so the caller's stored area is cleared as well.
	 */
	private class ClearClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.view_editext_iv_getcode){
				if (codeEditText != null){
					codeEditText.setText("");
				}
			} else{
				if (editText != null) {
					editText.setText("");
				}
				// areaSelector and addressCallback are set together in showAreaSelector, so the
				// callback exists whenever this branch runs.
				if (areaSelector != null){
					areaSelector.setmCurrentCityid(null);
					areaSelector.setmCurrentProviceId(null);
					areaSelector.setmCurrentZipCode(null);
					addressCallback.onAreaSelectedWithCode(areaSelector.getmCurrentProviceId(),areaSelector.getmCurrentCityid(),areaSelector.getmCurrentZipCode(),editText.getText().toString().replace(" - ", "").trim());
					addressCallback.onAreaSelected(null, null, null);
				}

			}

		}
	}

	/**
	 * Receives each confirm or clear of the area picker; onAreaSelectedWithCode is always called
	 * before onAreaSelected.
	 */
	public interface AreaCallback {
		void onAreaSelected(String province, String city, String district);
		void onAreaSelectedWithCode(String provinceCode, String cityCode, String zipCode, String areaText);

	}

	/**
	 * Handles the send-code response. The server's msg is checked for the sent marker text, and
	 * each outcome shows a toast. onFailure and onFinish restore the button label, choosing email
	 * or phone by emailEdit, and re-enable the button.
	 */
	class SendCodeCallback extends HttpCallback {
		@Override
		public void onSuccess(String res) {
			super.onSuccess(res);
			try {
				JSONObject object = new JSONObject(res);
				if (mobileEdit != null) {
					// With mobileEdit set, only the toast differs here; the button is left to
					// onFinish.
					if (object.getString("msg").contains("已发出")) {
						Toast.makeText(context, "发送成功!", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(context, object.getString("msg"), Toast.LENGTH_SHORT).show();
					}

				} else {
					if (object.getString("msg").contains("已发出")) {
						if (emailEdit != null) {
							Toast.makeText(context, "验证码发送到您的邮箱，请查收。", Toast.LENGTH_SHORT).show();;
						} else {
							Toast.makeText(context, "验证码发送到您的移动电话,此次验证码1分钟内有效!", Toast.LENGTH_SHORT).show();
						}

					} else {
						Toast.makeText(context, object.getString("msg"), Toast.LENGTH_SHORT).show();
						if (emailEdit != null) {
							codeButton.setText(context.getResources().getString(R.string.getemailcode));
						} else {
							codeButton.setText(context.getResources().getString(R.string.getcodenum));
						}
						codeButton.setEnabled(true);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}


		@Override
		public void onFailure(Throwable t, String res) {
			super.onFailure(t, res);
			Toast.makeText(context,
					context.getResources().getString(
							R.string.content_faile), Toast.LENGTH_SHORT).show();
			if (emailEdit != null) {
				codeButton.setText(context.getResources().getString(R.string.getemailcode));
			} else {
				codeButton.setText(context.getResources().getString(R.string.getcodenum));
			}
			codeButton.setEnabled(true);
		}

		@Override
		public void onFinish() {
			super.onFinish();
			if (emailEdit != null){
				codeButton.setText(context.getResources().getString(R.string.getemailcode));
			} else{
				codeButton.setText(context.getResources().getString(R.string.getcodenum));
			}

			codeButton.setEnabled(true);
		}
	}
}
