/*
 * Fills itself once from R.array.update_channels in the constructor and draws each ChannelItem
 * with the given row layout, keeping each row's check box and its item in step. setAllChecked
 * changes every item and then asks the list to redraw.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * The update channels of R.array.update_channels, each row a name and a check box.
 */
public class ChannelAdapter extends ArrayAdapter<ChannelItem> {
    public final int rowLayout;

    public ChannelAdapter(final Context context, final int rowLayout) {
        super(context, rowLayout);
        this.rowLayout = rowLayout;
        for (final String name : context.getResources().getStringArray(R.array.update_channels)) {
            add(new ChannelItem(name));
        }
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // Reuses a recycled row when one is given. Each bind resets the text, the check state and
        // the click listener, so a recycled row never keeps another item's state.
        final View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
        final ChannelItem item = getItem(position);
        final CheckBox checkBox = row.findViewById(R.id.channel_check);
        ((TextView) row.findViewById(R.id.channel_name)).setText(item.name);
        checkBox.setChecked(item.checked);
        // Clicks write back into the item, so the checked state survives scrolling, and
        // setAllChecked overwrites it.
        checkBox.setOnClickListener(v -> item.checked = checkBox.isChecked());
        return row;
    }

    public void setAllChecked(final boolean checked) {
        for (int i = 0; i < getCount(); i++) {
            getItem(i).checked = checked;
        }
        notifyDataSetChanged();
    }
}
