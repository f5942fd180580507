/*
 * Click handler that makes the StoreAgentFragment it was built with replace its content area with
 * a new AgentApplyFragment on every click.
 */
package com.valdevik.yunmai.order;

import android.view.View;

class AgentClickListener implements View.OnClickListener {
    AgentClickListener(StoreAgentFragment storeAgentFragment) {
        this.storeagentfragment = storeAgentFragment;
    }

    final private StoreAgentFragment storeagentfragment;

    @Override
    public void onClick(View v) {
        storeagentfragment.replaceContent(new AgentApplyFragment());
    }
}
