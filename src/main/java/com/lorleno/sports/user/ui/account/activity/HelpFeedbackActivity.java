/*
 * Renders a fixed set of barrage-comment (弹幕) rules into one TextView. The intro and closing
 * paragraphs are plain text; each of the eight numbered rules goes through createStyledSpan, which
 * makes it bold and colors it from the current skin. The title bar's left button or left text
 * closes the page.
 */
package com.lorleno.sports.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.lorleno.sports.common.base.SystemBarActivity;
import com.lorleno.sports.common.widget.CommonTitleBar;

import res.Colors;
import res.Ids;
import res.Layouts;

import skin.SkinResources;

/**
 * description : 弹幕管理规范
 */
public class HelpFeedbackActivity extends SystemBarActivity {
    private TextView contentView;
    private CommonTitleBar titleBar;

    /**
     * Both spans cover the whole string and are exclusive at both ends, so text appended after a
     * rule does not pick up its style.
     */
    private SpannableString createStyledSpan(String text) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Resolved through SkinResources on each call, so the rule color follows the active skin.
        int color = SkinResources.getColor(this, Colors.skin_2C2A29_E5FFFFFF);
        span.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HelpFeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initListener() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View view, int action, String extra) {
                // Both the left icon and the left text close the page; other actions do nothing.
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON || action == CommonTitleBar.ACTION_LEFT_TEXT) {
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return Layouts.activity_help_feedback;
    }

    @Override
    protected void setupData() {
        // A SpannableStringBuilder keeps the spans of appended SpannableStrings, unlike plain
        // string concatenation.
        SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
        contentBuilder.append("    为维护良好的弹幕氛围，让观众有更好的观看体验，我们将对弹幕内容作出如下规定， 望大家严格遵守，共创和谐文明的直播氛围。\n");
        contentBuilder.append(createStyledSpan("\n1、严禁发送广告类弹幕；\n"));
        contentBuilder.append(createStyledSpan("\n2、严禁发送涉政、反动言论类弹幕；\n"));
        contentBuilder.append(createStyledSpan("\n3、严禁发送引战、人身攻击、嘲讽特定人群或者地域歧视类弹幕；\n"));
        contentBuilder.append(createStyledSpan("\n4、严禁利用特殊文字、符号等恶意刷屏；\n"));
        contentBuilder.append(createStyledSpan("\n5、严禁发送恶意抹黑平台及宣传其他平台或主播类弹幕；\n"));
        contentBuilder.append(createStyledSpan("\n6、严禁假冒星辰竞技官方工作人员发送弹幕；\n"));
        contentBuilder.append(createStyledSpan("\n7、严禁宣传淫秽色情及其他违反相关法律法规规定内容的弹幕；\n"));
        contentBuilder.append(createStyledSpan("\n8、严禁通过弹幕传播国家、网站及重要人物的不实信息和新闻。\n"));
        contentBuilder.append("\n对于违反上诉规定的弹幕内容，管理员将根据情节严重对账号进行封禁处理，望大家相互监督，积极举报，共同建立一个纯净文明的直播平台。");
        contentView.setText(contentBuilder);
    }

    @Override
    protected void initView() {
        titleBar = findViewById(Ids.title_bar);
        // The TextView that setupData fills in a single setText call.
        contentView = findViewById(Ids.tv_barrage_rules);
    }

    @Override
    protected void onViewClick(View view) {

    }
}
