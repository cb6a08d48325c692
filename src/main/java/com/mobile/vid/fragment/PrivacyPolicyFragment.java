/*
 * Shows a privacy-policy page in a ProgressWebView. Each time the view is created, onCreateView
 * inflates the layout, enables JavaScript and starts loading a fixed address. newInstance takes no
 * arguments.
 */
package com.mobile.vid.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ledflashlight.nighttorch.R;
import com.mobile.vid.widget.ProgressWebView;

public class PrivacyPolicyFragment extends Fragment {

    private ProgressWebView webView;

    public static PrivacyPolicyFragment newInstance(){
        return new PrivacyPolicyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root's layout_ attributes are not resolved
        // against container. The framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_blog, null);
        webView = view.findViewById(R.id.webView);
        // JavaScript is switched on before loadUrl, so scripts on the page run on the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("http://www.policy-site.example/policy/privacy-policy.html");

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
}
