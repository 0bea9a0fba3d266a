/*
 * Turns a text view into a single-choice drop-down. setEntries loads the choices and setSelected
 * shows one of them. A click opens a popup list as wide as the view, and picking an item closes
 * the popup, shows that item and reports its position to the listener.
 */
package lib3c.ui.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.core.DropDownDismissListener;

public class lib3c_drop_down extends TextView implements View.OnClickListener, AdapterView.OnItemClickListener {
    public interface OnItemSelectedListener {
        void onItemSelected(lib3c_drop_down dd, int position);
    }

    public PopupWindow popupWindow;
    private String[] entries;
    private OnItemSelectedListener listener;

    public lib3c_drop_down(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public void setEntries(int arrayRes) {
        entries = getResources().getStringArray(arrayRes);
    }

    /**
     * position must be a valid index into the array loaded by setEntries, which has to run first.
     */
    public void setSelected(int position) {
        setText(entries[position]);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A new list and popup are built on every click, and popupWindow always refers to the
        // latest one.
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, entries));
        list.setOnItemClickListener(this);
        popupWindow = new PopupWindow(getContext());
        popupWindow.setContentView(list);
        popupWindow.setWidth(getWidth());
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new DropDownDismissListener(this));
        popupWindow.showAsDropDown(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        popupWindow.dismiss();
        setSelected(position);
        // The listener must be set before an item is picked; it runs after the text already shows
        // the choice.
        listener.onItemSelected(this, position);
    }
}
