/*
 * Gates the game behind a privacy-consent dialog that is shown until the user agrees once.
 * onCreate opens the private preferences file "spUtils" and reads the "isOK" flag. If the flag is
 * set, the user goes straight to AppActivity. Otherwise a dialog is shown that cannot be dismissed
 * without choosing: agreeing stores the flag and starts AppActivity, and refusing ends the
 * process, so the game never starts without a stored agreement.
 */
package com.cocos.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

public class PriveActivity extends Activity {

    /**
     * Static preference handles assigned in onCreate; the dialog's agree handler writes through
     * editor, so onCreate must run before the dialog can appear.
     */
    public static SharedPreferences sp;
    public static SharedPreferences.Editor editor;


    private void ShowPrivacyDialog() {
        TextView textView = new TextView(this);
        textView.setText(Html.fromHtml("\n" +
                "请务必仔细阅读<a href='https://privacy.example/s/policy'>《隐私政策》</a>\n" +
                "                如果您同意该协议，请点击“同意”按钮，开始接受我们的服务"));
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        //超链接要处理一下
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //设置对话框能否用back键取消
        builder.setCancelable(false);
        textView.setPadding(50, 50, 50, 50);
        //设置对话框的内容
        builder.setView(textView);
        //设置对话框的标题
        builder.setTitle("隐私协议");
        //设置拒绝按钮
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Refusal kills the whole process rather than finishing the activity, so nothing
                // is stored and the dialog appears again on the next launch.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        //设置同意按钮
        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                editor.putBoolean("isOK", true);
                // commit writes synchronously, so the flag is on disk before AppActivity starts,
                // and a later launch skips the dialog.
                editor.commit();
                goToActivity();
            }
        });
        //建立对话框并显示
        builder.create().show();

    }

    private void goToActivity() {
        Intent intent = new Intent(this, AppActivity.class);

        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editor = getSharedPreferences("spUtils", Context.MODE_PRIVATE).edit();
        sp = getSharedPreferences("spUtils", Context.MODE_PRIVATE);
        boolean isAgreed = sp.getBoolean("isOK", false);
        if (isAgreed) {
            //隐私协议完全同意
            goToActivity();

        } else {
            //弹框处理
            ShowPrivacyDialog();

        }
    }
}
