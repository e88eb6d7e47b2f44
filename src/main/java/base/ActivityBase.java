package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The one base screen of the app (also named app.base.ActivityBase, app.base.BaseActivity and
 * appbase.ActivityBase by callers): an AppCompatActivity with no members of its own.
 */
public class ActivityBase extends AppCompatActivity {
}
