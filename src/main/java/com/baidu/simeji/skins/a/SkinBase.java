/*
 * Base for skins identified by theme id. Equality and hash use only themeId, so two skins with the
 * same id match in sets and maps, and a null id hashes to 0.
 */
package com.baidu.simeji.skins.a;

import android.text.TextUtils;

public abstract class SkinBase {
	public final String themeId;	
    protected boolean loaded = false;

	public SkinBase(String themeId) {
		this.themeId = themeId;
	}
    
	@Override
	public boolean equals(Object object) {
		return null != object && object instanceof SkinBase
				&& TextUtils.equals(((SkinBase) object).themeId, this.themeId);
	}

	@Override
	public int hashCode() {
		return null == themeId ? 0 : themeId.hashCode();
	}
	
}
