/*
 * Builds a screen in code with a text field and a send button. Sending POSTs the text and the
 * device id to /account/feedback. On success it shows a thank-you toast and closes; on failure it
 * shows an error toast and stays open.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈页：把填写的内容发给后台
 */
public class FeedbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setHint("Your feedback");
        Button send = new Button(this);
        send.setText("Send");
        // The text is read when the button is tapped, so each tap sends the current contents, even
        // when empty.
        send.setOnClickListener(v -> send(input.getText().toString()));
        layout.addView(input);
        layout.addView(send);
        setContentView(layout);
    }

    private void send(String content) {
        JSONObject body = new JSONObject();
        try {
            body.put("deviceId", DeviceInfo.getDeviceId(this));
            body.put("content", content);
        } catch (JSONException ignored) {
        }
        // Each tap sends a new request, so tapping again while a request is pending can send the
        // feedback twice.
        RequestBuilder.create(this).path("/account/feedback").method(Request.Method.POST).body(body)
                .onResponse(json -> {
                    Toast.makeText(this, "Thanks for your feedback", Toast.LENGTH_SHORT).show();
                    // finish() is called only on success, so after an error the user can edit and
                    // resend.
                    finish();
                })
                .onError(error -> Toast.makeText(this, "Sending failed", Toast.LENGTH_SHORT).show())
                .build().send();
    }
}
