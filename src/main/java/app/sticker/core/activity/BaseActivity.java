/*
 * Common abstract base that adds nothing to AppCompatActivity.
 */
package app.sticker.core.activity;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
}
