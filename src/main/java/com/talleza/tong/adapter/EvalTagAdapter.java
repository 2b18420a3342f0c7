/*
 * Shows evaluation tags in a FlowLayout, each labelled with a count read from a JSON object.
 * Tapping a tag goes through EvalTagClickListener, which marks it as the only selected tag and
 * reports its key. onSelected and onUnselected restyle the tag's text and background.
 */
package com.talleza.tong.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.widget.FlowLayout;

import java.util.List;

import org.json.JSONObject;

public class EvalTagAdapter extends TagAdapter2<String> {
    
    private final Activity activity;
    private final JSONObject json;
    
    final OnEvalTagSelectedListener listener;
    /**
     * labels and keys are parallel lists: keys.get(i) is the JSON key for labels.get(i), so keys
     * must be at least as long as labels.
     */
    private final List<String> labels;
    final List<String> keys;
    
    public EvalTagAdapter(Activity activity, List<String> labels, JSONObject json, List<String> keys, OnEvalTagSelectedListener listener) {
        super(labels);
        this.activity = activity;
        this.listener = listener;
        this.json = json;
        this.labels = labels;
        this.keys = keys;
    }
    
    @Override
    public View getView(FlowLayout parent, int position, String item) {
        View v = activity.getLayoutInflater().inflate(R.layout.item_eval_tag, parent, false);
        TextView tv = v.findViewById(R.id.tv_value);
        if (json != null) {
            // Label and count are joined with no separator: label "Good" with json {"good":12} and
            // key "good" shows "Good12". optInt gives 0 for a missing key. If json is null, the
            // text is left as inflated.
            tv.setText(labels.get(position) + String.valueOf(json.optInt(keys.get(position))));
        }
        tv.setOnClickListener(new EvalTagClickListener(this, position ));
        
        return v;
    }
    
    @Override
    public void onSelected(int position, View view) {
        TextView tv = view.findViewById(R.id.tv_value);
        tv.setTextColor(activity.getResources().getColor(R.color.store_theme_color));
        tv.setBackgroundResource(R.drawable.shape_eval_tag_check);
    }
    
    @Override
    public void onUnselected(int position, View view) {
        TextView tv = view.findViewById(R.id.tv_value);
        tv.setTextColor(activity.getResources().getColor(R.color.text_color_tier_one));
        tv.setBackgroundResource(R.drawable.shape_stoke_gray);
    }
}
