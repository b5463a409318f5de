/*
 * Wraps an okhttp response body so that its content is served from bytes already held in memory.
 * Content type and length still come from the original body, and close shuts both the buffer and
 * the original.
 */
package com.baidu.simeji.common.network;

import android.support.annotation.NonNull;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public class BufferedResponseBody extends ResponseBody
{
	private final ResponseBody delegate;
	private final Buffer buffer;

	public BufferedResponseBody(@NonNull ResponseBody delegate, @NonNull byte[] bytes)
	{
		this.delegate = delegate;
		buffer = new Buffer();
		buffer.write(bytes);
	}

	@Override
	public MediaType contentType()
	{
		return delegate.contentType();
	}

	@Override
	public long contentLength()
	{
		return delegate.contentLength();
	}

	@Override
	public BufferedSource source()
	{
		// Every call returns the same buffer, so bytes consumed by one reader are gone for the
		// next.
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
