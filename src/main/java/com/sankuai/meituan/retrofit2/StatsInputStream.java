/*
 * Wraps source and reports each read outcome to listener, an optional DistributionInfo, while
 * delegating all real work to source. Reads report a byte count, or -1 at end of stream or on
 * failure, and close reports onClosed. available, mark, markSupported, reset and skip pass
 * straight through and report nothing.
 */
package com.sankuai.meituan.retrofit2;

import com.dianping.logreportswitcher.utils.DistributionInfo;

import java.io.IOException;
import java.io.InputStream;

public final class StatsInputStream extends InputStream
{
    public InputStream source;
    public DistributionInfo listener;

    /**
     * 从此输入流中读取一个字节
     *
     * @return 读取的字节
     * @throws java.io.IOException 如果发生 I/O 错误
     */
    @Override
    public final int read() throws IOException
    {
        int v;
        try
        {
            v = source.read();
        } catch (Throwable e)
        {
            // A failed read reports -1 before the original throwable is rethrown unchanged.
            DistributionInfo l = listener;
            if (l != null)
            {
                l.onBytesRead(-1);
            }
            throw e;
        }
        // listener is read once into a local so the null check and the call use the same object
        // even if the field is reassigned meanwhile.
        DistributionInfo l = listener;
        if (l != null)
        {
            // Single-byte reads report 1 per byte returned, or -1 when source returns -1 at end of
            // stream.
            l.onBytesRead(-1 != v ? 1 : -1);
        }
        return v;
    }

    @Override
    public final int read(byte[] b) throws IOException
    {
        int v;
        try
        {
            v = source.read(b);
        } catch (Throwable e)
        {
            DistributionInfo l = listener;
            if (l != null)
            {
                l.onBytesRead(-1);
            }
            throw e;
        }
        DistributionInfo l = listener;
        if (l != null)
        {
            // The raw return value is reported, so a read of 0 bytes reports 0 and end of stream
            // reports -1.
            l.onBytesRead(v);
        }
        return v;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException
    {
        int v;
        try
        {
            v = source.read(b, off, len);
        } catch (Throwable e)
        {
            DistributionInfo l = listener;
            if (l != null)
            {
                l.onBytesRead(-1);
            }
            throw e;
        }
        DistributionInfo l = listener;
        if (l != null)
        {
            l.onBytesRead(v);
        }
        return v;
    }

    @Override
    public final int available() throws IOException
    {
        return source.available();
    }

    @Override
    public final void close() throws IOException
    {
        // onClosed runs only after source.close returns normally, and under the listener's
        // monitor.
        source.close();
        DistributionInfo l = listener;
        if (l != null)
        {
            synchronized (l)
            {
                l.onClosed();
            }
        }
    }

    @Override
    public final void mark(int readlimit)
    {
        source.mark(readlimit);
    }

    @Override
    public final boolean markSupported()
    {
        return source.markSupported();
    }

    @Override
    public final synchronized void reset() throws IOException
    {
        source.reset();
    }

    @Override
    public final long skip(long n) throws IOException
    {
        return source.skip(n);
    }
}
