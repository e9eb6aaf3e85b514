package com.galdador.storage.module.space;

import com.hftn.base.base.BaseListAdapter;
import com.hftn.base.base.OnItemClickListener;
import com.galdador.wjlltaqbf.module.backup.FileItemClickListener;

import factory.ComponentFactory;

import app.resource.LayoutIds;

import java.util.List;
import java.util.Map;

/**
 * The row's click ids, extra variables and click listener are the base adapter's; these names
 * read and write them. Each getter returns null until a caller assigns it.
 */
public final class SpaceFileAdapter extends BaseListAdapter {
    @Override
    public final int getLayoutRes() {
        return LayoutIds.item_file;
    }

    public ComponentFactory headerBinder;

    public final List getItems() {
        return getClickIds();
    }

    public final void setItems(List items) {
        setClickIds(items);
    }

    public final Map getItemsByType() {
        return getStates();
    }

    public final void setItemsByType(Map itemsByType) {
        setStates(itemsByType);
    }

    /**
     * Returned as OnItemClickListener, so FileItemClickListener must stay assignable to that type.
     */
    public final OnItemClickListener getBackupHolder() {
        return getItemClickListener();
    }

    public final void setBackupHolder(OnItemClickListener backupHolder) {
        setItemClickListener(backupHolder);
    }

    public final ComponentFactory getHeaderBinder() {
        return this.headerBinder;
    }
}
