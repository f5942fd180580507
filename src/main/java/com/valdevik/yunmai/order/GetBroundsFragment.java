/*
 * Screen fragment, a NavigationFragment subclass, holding one button that opens the bonus dialog
 * through GetBroundsClickListener.
 */
package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.valdevik.webapp.R;

public class GetBroundsFragment extends NavigationFragment {
    Button getBroundsButton;
    public GetBroundsFragment(){
        super();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a container, so no parent supplies layout parameters; the view is
        // returned as the fragment's content.
        View view = inflater.inflate(R.layout.fragment_get_brounds, null);
        // 初始化布局
        getBroundsButton=(Button)view.findViewById(R.id.btn_get);
        getBroundsButton.setOnClickListener(new GetBroundsClickListener(this));
        return view;
    }
}
