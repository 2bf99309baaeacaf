/*
 * Base for list activities that builds a PullRefreshHelper as soon as a content view is set. The
 * Respond class the helper needs is read by reflection from the subclass's generic superclass, and
 * the activity, which is its own ListDataSource, is passed to the helper; the other public methods
 * forward to that helper.
 */
package com.pelnoren.lib.list;

import android.view.View;
import android.view.ViewGroup;

import com.pelnoren.lib.model.respond.BaseRespond;
import com.lib.base.adapter.DataListAdapter;
import com.lib.base.app.view.EventActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import junit.framework.Assert;

public abstract class BaseListActivity<Respond extends BaseRespond, DataVo, Adapter extends DataListAdapter<DataVo>> extends EventActivity implements ListDataSource<Respond, DataVo, Adapter> {

    private PullRefreshHelper<Respond,DataVo,Adapter> dataHelper;


    /**
     * Walks up the class hierarchy to the first generic superclass. It stops with null at a class
     * whose simple name contains "PullRefreshListFragment", or once it passes Object.
     */
    private ParameterizedType findParameterizedType(Class targetClass) {
        Class<?> superClass = targetClass;

        if(superClass == null || superClass.getSimpleName().contains("PullRefreshListFragment")){
            return null;
        }

        Type gType = superClass.getGenericSuperclass();
        if (gType instanceof ParameterizedType) {
            return (ParameterizedType) gType;
        }else{
           // Example: for NewsListActivity extends BaseListActivity<NewsRespond, NewsVo,
           // NewsAdapter>, the first call already finds the parameterized superclass; a
           // non-generic intermediate class only sends the search one level up.
           return findParameterizedType(superClass.getSuperclass());
        }

    }

    private void initDataHelper() {
        ParameterizedType type = findParameterizedType(getClass());
        Assert.assertTrue("子类没有正确继承！",type!=null);
        // The first type argument must be a concrete class; if a subclass leaves it as a type
        // variable, this cast throws ClassCastException.
        Class respondClass = (Class) type.getActualTypeArguments()[0];
        dataHelper =  new PullRefreshHelper<Respond, DataVo, Adapter>(this,this, respondClass);
        // Registers the helper as a lifecycle delegate, so it is destroyed with the activity.
        addDelegate(dataHelper);
    }

    public void registerRefreshListener(PullRefreshHelper.RefreshListener refreshListener){
        // dataHelper stays null until a setContentView overload has run, so these forwarding calls
        // must come after it.
        dataHelper.registerRefreshListener(refreshListener);
    }

    public void addDelegate(PullRefreshHelper.LoadListener<DataVo> loadListener){
        dataHelper.addDelegate(loadListener);
    }

    public PullRefreshHelper<Respond,DataVo,Adapter> getDataHelper(){
        return dataHelper;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView call builds a new helper, replacing any earlier one.
        initDataHelper();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initDataHelper();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initDataHelper();
    }


}
