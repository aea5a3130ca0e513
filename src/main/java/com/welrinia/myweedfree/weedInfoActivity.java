/*
 * Shows the strain names from a string array in a full-screen list through a one-line
 * ArrayAdapter. Because the adapter shows the array in order, a row's position is also its index
 * in the array.
 */
package com.welrinia.myweedfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The strain list. A tap opens the strain's page, WeedViewActivity, which matches the label it gets
 * in "type".
 */
public class weedInfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_weedinfo);
		// Final so the click listener can read it; the same array backs the adapter.
		final String[] strains = getResources().getStringArray(R.array.strains);
		ListView list = (ListView) findViewById(R.id.listView1);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, strains));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(weedInfoActivity.this, WeedViewActivity.class);
				// Tapping position 2 sends strains[2], the exact text shown on that row.
				intent.putExtra("type", strains[position]);
				startActivityForResult(intent, 0);
			}
		});
	}
}
