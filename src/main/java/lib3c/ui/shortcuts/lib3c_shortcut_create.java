package lib3c.ui.shortcuts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.core.ItemLoaderTask;
import app.core.ShortcutItem;
import app.core.ShortcutRepository;

/**
 * Creates a shortcut without asking anything: stores one enabled item named by the given title
 * (a string resource id), reloads the stored items, so the overlay line timer starts, and finishes.
 */
public class lib3c_shortcut_create extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ShortcutRepository repository = new ShortcutRepository(this);
        repository.add(new ShortcutItem(getString(intent.getIntExtra("title", 0)), true));
        repository.close();
        new ItemLoaderTask(getApplicationContext()).execute();
        setResult(RESULT_OK);
        finish();
    }
}
