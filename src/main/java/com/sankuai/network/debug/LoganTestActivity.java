package com.sankuai.network.debug;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.LinkedList;

/**
 * Debug page listing Logan's day files with the state of each one's upload; the upload status
 * listener updates the items and refreshes the list.
 */
public class LoganTestActivity extends Activity {

    public final LinkedList<LogItem> logs = new LinkedList<>();
    public ArrayAdapter<LogItem> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter shows logs itself, not a copy. After changing logs, call
        // notifyDataSetChanged on the UI thread.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, logs);
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        setContentView(list);
    }
}
