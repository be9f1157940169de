/*
 * Gives each fragment a fixed start-up order: inflate the layout from getResId(), call
 * initPresenter(), then bind the views with ButterKnife once onViewCreated has the view, and then
 * run initView() followed by loadData(). The binding is released in onDestroyView. Progress calls
 * go to the host activity's dialog when the host is a BaseActivity.
 */
package sybeto.huozhu.core;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Base of the app's fragments: inflates getResId(), binds it, then initView() and loadData(). */
public abstract class BaseFragment extends Fragment {

    protected View view;
    private Unbinder unbinder;

    public abstract int getResId();

    public abstract void initView();

    protected abstract void loadData();

    protected abstract BasePresenter initPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getResId(), container, false);
        initPresenter();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before initView(), so that bound fields are already set when
        // initView() reads them.
        unbinder = ButterKnife.bind(this, view);
        initView();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onViewCreated so bound views from a destroyed view are not
        // kept.
        unbinder.unbind();
    }

    public void onProgressStart() {
        // Under a host that is not a BaseActivity, this and onProgressEnd do nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onProgressStart();
        }
    }

    public void onProgressEnd() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).onProgressEnd();
        }
    }
}
