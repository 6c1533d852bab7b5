/*
 * Shows a protocol page in a web view with a back control and an optional agree control, and
 * reports agreement to the calling screen as an activity result.
 */
package com.valmerex.travel.Frame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.valmerex.travel.R;

import butterknife.InjectView;

public class ProtocalFrame extends MTravelFrame implements View.OnClickListener
{
    @InjectView(R.id.iv_back)
    ImageView backBtn;
    @InjectView(R.id.agree_btn)
    Button agreeBtn;
    @InjectView(R.id.webview)
    WebView mWebView;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The three injected fields are used right after this, so they must already be bound to
        // views of this layout.
        setContentView(R.layout.activity_protocal);

        Intent intent = getIntent();
        // The agree button is only shown when the caller asks for the protocol to be accepted
        if(intent != null && intent.getBooleanExtra("need_operate_protocal",false))
        {
            agreeBtn.setVisibility(View.VISIBLE);
        }
        backBtn.setOnClickListener(this);
        agreeBtn.setOnClickListener(this);
        mWebView.loadUrl("http://travel.example/resources/intro.html");

    }

    @Override
    public void onClick(View v)
    {
        if(v.getId() == R.id.main_back_btn)
        {
            // No result is set here, so the caller receives RESULT_CANCELED with no data.
            finish();
        }
        else if(v.getId() == R.id.travel_protocal_agree_btn)
        {
            // The caller reads the boolean extra from this intent along with RESULT_OK to learn
            // that the protocol was accepted.
            Intent intent = new Intent();
            intent.putExtra("is_agree_travel_portocal",true);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

}
