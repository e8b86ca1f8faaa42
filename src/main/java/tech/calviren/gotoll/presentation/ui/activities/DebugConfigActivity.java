package tech.calviren.gotoll.presentation.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBindings;

import app.clicks.DebugConfigCheckedListener;
import app.clicks.MultiClickListener;
import app.config.Environment;
import app.ui.binding.ScrollFormBinding;
import session.AuthPreferences;

import tech.calviren.gotoll.MobileTollApplication;
import tech.calviren.gotoll.R;

/**
 * Chooses the backend environment. The spinner picks it and the switch turns on developer mode,
 * which shows the environment number. Saving (MultiClickListener mode 0) stores them, rebuilds
 * the application component and starts again at the launch screen.
 */
public final class DebugConfigActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public ScrollFormBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view is inflated with no parent and installed by inflateBaseLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_debug_config, null, false);
        ScrollView root = (ScrollView) view;
        Button btnSave = requireView(view, R.id.btn_save_debug_config);
        SwitchCompat switchDeveloperMode = requireView(view, R.id.switch_developer_mode);
        LinearLayout layoutDeveloperOptions = requireView(view, R.id.layout_developer_options);
        EditText editEnvironmentNumber = requireView(view, R.id.edit_environment_number);
        ImageView imgDebugConfig = requireView(view, R.id.img_debug_config);
        Space spaceDebugConfig = requireView(view, R.id.space_debug_config);
        AppCompatSpinner spinnerEnvironment = requireView(view, R.id.spinner_environment);
        TextView txtEnvironmentLabel = requireView(view, R.id.txt_environment_label);
        // The root is passed twice: the form has no inner scroll view of its own.
        binding = new ScrollFormBinding(root, btnSave, switchDeveloperMode, layoutDeveloperOptions, editEnvironmentNumber, imgDebugConfig, spaceDebugConfig, root, spinnerEnvironment, txtEnvironmentLabel);

        AuthPreferences preferences = MobileTollApplication.getAppComponent().getAuthPreferences();
        // The stored environment is selected; with none stored that is production.
        String current = Environment.fromPreferences(this).name;
        SpinnerAdapter adapter = spinnerEnvironment.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (current.equals(adapter.getItem(i))) {
                spinnerEnvironment.setSelection(i);
            }
        }
        boolean developerMode = preferences.isDeveloperMode();
        switchDeveloperMode.setChecked(developerMode);
        // 0 is View.VISIBLE and 8 is View.GONE, as in the switch's listener.
        layoutDeveloperOptions.setVisibility(developerMode ? 0 : 8);
        String environmentNumber = preferences.getPreferences().getString("environment_number", null);
        if (environmentNumber != null) {
            editEnvironmentNumber.setText(environmentNumber);
        }
        switchDeveloperMode.setOnCheckedChangeListener(new DebugConfigCheckedListener(this));
        btnSave.setOnClickListener(new MultiClickListener(this, preferences));
        inflateBaseLayout();
    }

    /**
     * Sets the form as the screen's content. The switch's listener calls it again after showing or
     * hiding the developer panel, so the screen is laid out anew.
     */
    public final void inflateBaseLayout() {
        setContentView(binding.getRoot());
    }

    // Finds a required view of the form; a missing one is named in the exception.
    private static <T extends View> T requireView(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
