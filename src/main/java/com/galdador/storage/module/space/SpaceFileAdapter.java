package com.galdador.storage.module.space;

import com.hftn.base.base.BaseListAdapter;
import com.hftn.base.base.OnItemClickListener;
import com.galdador.wjlltaqbf.module.backup.FileItemClickListener;

import adapter.ComponentFactory;

import app.resource.LayoutIds;

import java.util.List;
import java.util.Map;

/**
 * The fields are public and have no setters here, so each getter returns null until a caller
 * assigns the field.
 */
public final class SpaceFileAdapter extends BaseListAdapter {
    public final int getItemLayout() {
        return LayoutIds.item_file;
    }

    public List items;
    public Map itemsByType;
    public FileItemClickListener backupHolder;
    public ComponentFactory headerBinder;

    public final List getItems() {
        return this.items;
    }

    public final Map getItemsByType() {
        return this.itemsByType;
    }

    /**
     * Returned as OnItemClickListener, so FileItemClickListener must stay assignable to that type.
     */
    public final OnItemClickListener getBackupHolder() {
        return this.backupHolder;
    }

    public final ComponentFactory getHeaderBinder() {
        return this.headerBinder;
    }
}
