// Stand-in for countrypicker (com.sahooz.library.countrypicker, not served by any registry),
// written from the app's calls (LoginActivity, SmsLoginActivity, SMSRegistActivity).
package com.sahooz.library.countrypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the countries (name and dialling code); tapping one finishes with RESULT_OK and the
 * extra "country" holding Country.toJson. Back finishes with RESULT_CANCELED.
 */
public class PickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<Country> countries = Country.getAll();
        List<String> rows = new ArrayList<>();
        for (Country country : countries) {
            rows.add(country.name + "  +" + country.code);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setResult(RESULT_OK, new Intent().putExtra("country", countries.get(position).toJson()));
                finish();
            }
        });
        setContentView(list);
    }
}
