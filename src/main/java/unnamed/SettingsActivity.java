/*
 * Builds its screen in code with no layout file: a vertical column of three buttons, each running
 * a PageNavigator call with this activity when clicked.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * SDK 设置页：用户协议、隐私政策、意见反馈
 */
public class SettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        addEntry(layout, "User agreement", () -> PageNavigator.showAgreement(this));
        addEntry(layout, "Privacy policy", () -> PageNavigator.showPolicy(this));
        addEntry(layout, "Feedback", () -> PageNavigator.showFeedback(this));
        setContentView(layout);
    }

    private void addEntry(LinearLayout layout, String text, Runnable action) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> action.run());
        // addView without params gives each button the vertical LinearLayout default: full width,
        // with height wrapping its text.
        layout.addView(button);
    }
}
