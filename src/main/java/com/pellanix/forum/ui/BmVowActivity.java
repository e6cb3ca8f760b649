/*
 * Runs a form where a user submits a game wish: a game name, a description, an optional contact
 * phone and a category chosen from radio buttons built from server data. initView first calls
 * init, which sets up the action bar, the throttled submit handler, the text watcher that enables
 * the submit button, the stored phone prefill and the category listener. It then calls
 * loadForumData, which creates the VowPresenter and requests sticky notes and the category list
 * with forum_id "1". The presenter answers through showStickyNotes, showClassList and
 * onVowSubmitted. The shared classId field ties the radio group, the button-enabling logic and the
 * submit handler together.
 */
package com.pellanix.forum.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.view.actionbar.SyvimexActionBar;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.R2;
import com.torvenix.pellanix.forum.bean.ClassListInfo;
import com.torvenix.forum.bean.StickyNotesBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.forum.core.base.BaseActivity;
import app.common.PublicParamsUtils;
import shared.app.forum.vow.contract.VowContract;
import shared.app.forum.vow.presenter.VowPresenter;
import app.rx.binding.view.RxClicks;
import shared.rx.binding.widget.RxTextInput;
import app.timer.DensityUtils;
import com.torvenix.pellanix.basecommons.utils.RouterUtils;
import app.common.ToastUtils;
import app.util3.PreferenceStore;
import com.torvenix.pellanix.data.manager.UserInfoManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 许愿
 */
@Route(path = "/forum/BmVowActivity")
public class BmVowActivity extends BaseActivity implements VowContract.VowView {

    @BindView(R2.id.id_activity_actionBar)
    public SyvimexActionBar actionBar;
    @BindView(R2.id.et_game_name)
    public EditText etGameName;
    @BindView(R2.id.et_description_content)
    public EditText etDescriptionContent;
    @BindView(R2.id.et_vow_phone)
    public EditText etVowPhone;
    @BindView(R2.id.id_radio_group)
    public RadioGroup radioGroup; //放具体的控件
    @BindView(R2.id.btn_submit)
    public Button btnSubmit;
    @BindView(R2.id.linear_sticky_notes)
    public LinearLayout stickyNotes;
    @BindView(R2.id.linear_vow_notice)
    public LinearLayout linearVowNotice;


    /**
     * Created in loadForumData. The submit handler reads it only when a click arrives, which is
     * after initView has assigned it.
     */
    public VowPresenter presenter;

    // 防止输入emoji
    public Pattern emojiPattern = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    /**
     * Id of the checked category as a string. It stays empty until a radio button is checked, and
     * submitting is refused while it is empty.
     */
    public String classId;
    /**
     * Phone as typed at submit time. It is saved for the user only after a successful submit.
     */
    public String contactPhone;
    public PreferenceStore contactStore;
    /**
     * Builds the presenter and sends both load requests with the same one-entry map; the results
     * arrive in showStickyNotes and showClassList.
     */
    private void loadForumData() {
        presenter = new VowPresenter(this);
        Map<String, String> params = new HashMap<>();
        params.put("forum_id", "1");
        presenter.loadStickyNotes(params);
        presenter.loadClassList(params);
    }


    /**
     * Attaches every listener to the bound views, so the binding must have filled those fields
     * before this runs.
     */
    @SuppressLint("CheckResult")
    private void init() {
        //设置标题
        actionBar.setActionBarBackgroundColor("#ffffff");
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitleResId(R.string.vow, "#000000");
        //返回
        actionBar.getBackBtn().setOnClickListener(v -> finish());
        contactStore = new PreferenceStore(this, "contact");
        // throttleFirst passes the first click and ignores further clicks for three seconds, so a
        // quick double tap sends one request. Spaces are stripped from the name and description
        // before any check, so "My Game" becomes "MyGame". The emoji test runs first, then the
        // category check, then the empty-name check.
        RxClicks.clicks(btnSubmit).throttleFirst(3, TimeUnit.SECONDS).subscribe(o -> {
            String gameName = etGameName.getText().toString();
            gameName = gameName.replace(" ", "");
            String description = etDescriptionContent.getText().toString();
            description = description.replace(" ", "");
            contactPhone = etVowPhone.getText().toString();
            Matcher emojiMatcher = emojiPattern.matcher(gameName);
            Matcher emojiMatcherContent = emojiPattern.matcher(description);
            // Text matching the emoji pattern in either field rejects the whole submit and shows a
            // single toast.
            if (!emojiMatcher.find() && !emojiMatcherContent.find()) {
                if (TextUtils.isEmpty(classId)) {
                    ToastUtils.show(this, "\u8bf7\u9009\u62e9\u8bb8\u613f\u5185\u5bb9\u7c7b\u578b");
                    return;
                }
                if (TextUtils.isEmpty(gameName)) {
                    ToastUtils.show(this, "\u6e38\u620f\u540d\u4e0d\u80fd\u4e3a\u7a7a");
                } else {
                    // The phone is added to the params as typed, with no stripping or validation.
                    Map<String, String> params = PublicParamsUtils.getPublicParams(this);
                    params.put("b_forum_id", "1");
                    params.put("post_name", gameName);
                    params.put("post_content", description);
                    params.put("class_id", classId);
                    params.put("contact_information", contactPhone);
                    presenter.submitVow(params);//发表帖子
                }
            } else {
                ToastUtils.Companion.show(this, R.string.not_support_emoji);
            }
        });
        // 底部发布按钮点亮条件判断
        RxTextInput.textChanges(etGameName)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    // Runs 500 ms after the last edit. A non-empty name enables the button only if
                    // a category is already chosen. An empty name always disables it. A non-empty
                    // name without a category leaves the button unchanged.
                    if (text != null && !TextUtils.isEmpty(text.toString())) {
                        if (!TextUtils.isEmpty(classId)) {
                            btnSubmit.setClickable(true);
                            btnSubmit.setBackground(getResources().getDrawable(R.drawable.bm_vow_btn_bg));
                        }
                    } else {
                        btnSubmit.setClickable(false);
                        btnSubmit.setBackground(getResources().getDrawable(R.drawable.bm_vow_btn_hui_bg));
                    }
                });
        // 得到存储的手机号
        if (!TextUtils.equals("-1", contactStore.read((int) UserInfoManager.getInstance().userId))) {
            // The stored phone for this user is shown unless the read returns the string "-1".
            etVowPhone.setText(contactStore.read((int) UserInfoManager.getInstance().userId));
        }
        //监听radioGroup选哪个后给哪个用
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // 许愿内容的类型
            classId = String.valueOf(checkedId);
            // Checking a category enables the button when the name, with spaces removed, is not
            // empty. Because radio ids come from class ids, classId becomes the category id: for
            // example, a class_id of "12" gives view id 12 and then classId "12".
            if (!TextUtils.isEmpty(etGameName.getText().toString().replace(" ", ""))) {
                btnSubmit.setClickable(true);
                btnSubmit.setBackground(getResources().getDrawable(R.drawable.bm_vow_btn_bg));
            }
        });
    }

    // 显示许愿便利贴的内容
    @Override
    public void showStickyNotes(List<StickyNotesBean> body) {
        // A null or empty list hides the notice area. Otherwise the old notes are removed first,
        // so repeated calls don't stack duplicate notes.
        if (body != null && body.size() > 0) {
            linearVowNotice.setVisibility(View.VISIBLE);
            stickyNotes.removeAllViews();
            for (StickyNotesBean item : body) {
                TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.sticky_vow_item, null);
                tv.setText(item.getPost_name());
                stickyNotes.addView(tv);
                // Each note opens the topic screen with its own id passed as topicId.
                tv.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("topicId", String.valueOf(item.getId()));
                    RouterUtils.navigate(bundle, "/forum/TopicActivity");
                });
            }
        } else {
            linearVowNotice.setVisibility(View.GONE);
        }
    }

    // 提交之后逻辑处理
    @Override
    public void onVowSubmitted(GVDataObject gvDataObject) {
        // An empty response is ignored. State "1" stores a non-empty phone under the user's id and
        // closes the screen; any other state shows the server message and keeps the form open.
        if (ObjectUtils.Companion.isEmpty(gvDataObject)) return;
        if (TextUtils.equals(String.valueOf(1), gvDataObject.getState())){
            if (!TextUtils.isEmpty(contactPhone)){
                contactStore.save(String.valueOf(UserInfoManager.getInstance().userId),contactPhone );
            }
            ToastUtils.show(this, "\u60a8\u7684\u8bb8\u613f\u5df2\u63d0\u4ea4\uff0c\u4f1a\u7531\u6d77\u91cf\u793e\u533a\u73a9\u5bb6\u4e3a\u60a8\u63d0\u4f9b\u8d44\u6e90~");
            finish();
        } else {
            ToastUtils.show(this, gvDataObject.getMsg());
        }
    }

    @Override
    public int layoutId() {
        return R.layout.bm_vow_activity;
    }

    @Override
    public void initView() {
            // init wires the listeners first, and loadForumData then creates the presenter that
            // the submit handler calls.
            init();
            loadForumData();
    }

    @Override
    public String getClassName() {
        // Returns the localized title string, the same resource shown in the action bar.
        return this.getString(R.string.vow);
    }

    @Override
    public void showClassList(List<ClassListInfo> list) {
        // Entries without a class_id are skipped. Each remaining entry becomes a radio button
        // whose view id is its class id parsed as an int, so a checked id can be turned back into
        // the class id.
        if (!ObjectUtils.Companion.isEmpty(list)){
            for (ClassListInfo childCategory : list) {
                if (!TextUtils.isEmpty(childCategory.getClass_id())) {
                    // A new params object is made for each button, because createRadioButton sets
                    // margins on the object it is given.
                    RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);//RadioButton的布局参数
                    RadioButton radioButton = createRadioButton(Integer.parseInt(childCategory.getClass_id()), childCategory.getClass_name(), layoutParams);
                    radioGroup.addView(radioButton, layoutParams);
                }
            }
        }
    }
    //新建一个RadioButton
    private RadioButton createRadioButton(int id, String text, RadioGroup.LayoutParams lp) {
        // Sets a right margin of 15 dp, converted to pixels, on the passed params; addView then
        // uses the same params.
        lp.setMargins(0, 0, DensityUtils.Companion.dp2px(this, 15.0f), 0);//设置marging值
        RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.bm_vow_radiobutton, null);

        radioButton.setLayoutParams(lp);
        radioButton.setText(text);
        radioButton.setId(id);        //设置id
        return radioButton;
    }

}
