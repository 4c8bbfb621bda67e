/*
 * Shows a list of strings in a dialog pinned to the bottom of the screen at full width, and
 * reports which entry was tapped to an optional listener. The constructor only stores the activity
 * and the list. onCreate inflates the layout, sets up the window, fills a ListItemAdapter with the
 * list, and wires up the item taps and the cancel text. Tapping an item calls the listener with
 * that item's text and position, then cancels the dialog. Tapping the cancel text or outside the
 * dialog only cancels it.
 */
package com.sellalio.monster.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellalio.monster.R;
import com.sellalio.monster.adapter.ListItemAdapter;

import java.util.List;

public class ShowListDialog extends AppCompatDialog implements View.OnClickListener {
    /**
     * May stay null, in which case item taps only close the dialog. It is read at tap time, so it
     * can be set before or after the dialog is shown.
     */
    private OnShowListClickListener onShowListClickListener;

    public void setOnShowListClickListener(OnShowListClickListener onShowListClickListener) {
        this.onShowListClickListener = onShowListClickListener;
    }

    public interface OnShowListClickListener {
        void onShowList(String content, int position);
    }


    private Activity context;
    private List<String> list;

    public ShowListDialog(Activity context, List<String> list) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.list = list;
    }

    private TextView tvCancel;

    private RecyclerView rvData;

    private ListItemAdapter itemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_list, null);
        Window window = this.getWindow();
        // Bottom gravity, zero decor padding and MATCH_PARENT width together make the dialog span
        // the screen's width at its bottom edge, with its height set by the content.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // On API 21 and above, content is laid out behind status and navigation bars that are made
        // transparent. From API 28, it may also extend into the short-edge display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            getWindow().setAttributes(attributes);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else {
            // Older versions cannot set bar colours, so the bars are made translucent instead.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(view);
        tvCancel = view.findViewById(R.id.tv_cancel);
        rvData = view.findViewById(R.id.rv_data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvData.setLayoutManager(linearLayoutManager);

        itemAdapter = new ListItemAdapter();
        rvData.setAdapter(itemAdapter);
        itemAdapter.setNewData(list);
        itemAdapter.notifyDataSetChanged();

        // The item text is taken from the adapter by the clicked position, not from the stored
        // list.
        itemAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            if (onShowListClickListener != null) {
                onShowListClickListener.onShowList(itemAdapter.getItem(position), position);
            }
            // Runs whether or not a listener is set, so any item tap closes the dialog.
            cancel();
        });
        tvCancel.setOnClickListener(this);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel text registers this class as its listener, so any other id falls through
        // and nothing happens.
        switch (v.getId()) {
            case R.id.tv_cancel:
                cancel();
                break;

        }
    }
}
