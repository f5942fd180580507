package com.valdevik.yunmai.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.valdevik.webapp.R;

/**
 * 代理
 *
 */
public class StoreAgentFragment extends NavigationFragment {

    Button agentButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_agent, null);
        agentButton = (Button) view.findViewById(R.id.btn_agent);
        agentButton.setOnClickListener(new AgentClickListener(this));
        return view;
    }

    /**
     * When isAdded() is false, the given fragment replaces the content of grid_conten and the
     * transaction is committed. Any exception from that is ignored, so the screen stays as it was.
     */
    void replaceContent(Fragment fragment) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            try {
                ft.replace(R.id.grid_conten, fragment);
                ft.commit();
            } catch (Exception e) {
            }
        } else {
            // Otherwise the fragment is passed to c() on the same transaction.
            ft.show(fragment);
            ft.commit();
        }
    }
}
