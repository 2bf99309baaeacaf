/*
 * Fragment counterpart of the list activity base: when the view is ready it reads the Respond
 * class from the subclass's first generic superclass and passes the fragment, which is its own
 * ListDataSource, to a new PullRefreshHelper. Until onViewReady has run, dataHelper is null and
 * the forwarding methods throw NullPointerException.
 */
package com.pelnoren.lib.list;

import android.os.Bundle;
import android.view.View;

import com.pelnoren.lib.model.respond.BaseRespond;
import com.lib.base.adapter.DataListAdapter;
import com.lib.base.app.view.BaseFragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import junit.framework.Assert;

public abstract class BaseListFragment<Respond extends BaseRespond, DataVo, Adapter extends DataListAdapter<DataVo>> extends BaseFragment implements ListDataSource<Respond, DataVo, Adapter> {

    private PullRefreshHelper<Respond,DataVo,Adapter> dataHelper;
    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        initDataHelper(view);
    }

    private void initDataHelper(View view) {
        ParameterizedType type = findParameterizedType(getClass());
        // The assertion fails if no generic superclass is found before reaching a class whose
        // simple name contains PullRefreshListFragment or the top of the hierarchy.
        Assert.assertTrue("子类没有正确继承！",type!=null);
        // Argument 0 must be a concrete class for this cast to succeed; a type variable there
        // throws ClassCastException.
        Class respondClass = (Class) type.getActualTypeArguments()[0];
        dataHelper =  new PullRefreshHelper<Respond, DataVo, Adapter>(this,this, respondClass);
        addDelegate(dataHelper);
    }

    private ParameterizedType findParameterizedType(Class targetClass) {
        Class<?> superClass = targetClass;

        if(superClass == null || superClass.getSimpleName().contains("PullRefreshListFragment")){
            return null;
        }

        Type gType = superClass.getGenericSuperclass();
        if (gType instanceof ParameterizedType) {
            return (ParameterizedType) gType;
        }else{
           return findParameterizedType(superClass.getSuperclass());
        }

    }

    public void registerRefreshListener(PullRefreshHelper.RefreshListener refreshListener){
        dataHelper.registerRefreshListener(refreshListener);
    }

    public void addDelegate(PullRefreshHelper.LoadListener<DataVo> loadListener){
        dataHelper.addDelegate(loadListener);
    }

    public PullRefreshHelper<Respond,DataVo,Adapter> getDataHelper(){
        return dataHelper;
    }
}
