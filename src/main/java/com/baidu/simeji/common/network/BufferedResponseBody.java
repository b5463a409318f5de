package com.baidu.simeji.common.network;

import android.support.annotation.NonNull;

import g.at;
import g.bk;

import h.f_2;
import h.i;

public class BufferedResponseBody extends bk
{
	private final bk delegate;
	private final f_2 buffer;

	public BufferedResponseBody(@NonNull bk delegate, @NonNull byte[] bytes)
	{
		this.delegate = delegate;
		buffer = new f_2();
		buffer.b(bytes);
	}

	@Override
	public at a()
	{
		return delegate.a();
	}

	@Override
	public long b()
	{
		return delegate.b();
	}

	@Override
	public i c()
	{
		return buffer;
	}

	@Override
	public void close()
	{
		super.close();
		buffer.close();
		delegate.close();
	}
}
