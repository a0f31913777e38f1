/*
 * A list screen whose rows come from an ExampleListAdapter that is given this activity twice.
 * onCreate sets the mainlist layout, creates an empty LinearLayout container and then installs the
 * adapter. The inflater stays null unless it is set through its static setter. The static
 * accessors take the instance explicitly, so other classes can read or replace both private
 * fields.
 */
package com.cytera;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import unnamed.ExampleListAdapter;

public class ExampleListView extends ListActivity {

    private LayoutInflater inflater = null;
    private LinearLayout container = null;

    public static LayoutInflater getInflater(ExampleListView listView){
    	return listView.inflater;
    }
    
    public static LayoutInflater setInflater(ExampleListView listView, LayoutInflater inflater){
    	listView.inflater = inflater;
    	return inflater;
    }
    
    public static LinearLayout getContainer(ExampleListView listView){
    	return listView.container;
    }
    
    public static LinearLayout setContainer(ExampleListView listView, LinearLayout container){
    	listView.container = container;
    	return container;
    }
    
    
    
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainlist);
        // The container is created before the adapter, so it already exists when the adapter is
        // built.
        container = new LinearLayout(this);
        setListAdapter(new ExampleListAdapter(this,this));
    }

}
