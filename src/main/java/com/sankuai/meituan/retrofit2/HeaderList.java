package com.sankuai.meituan.retrofit2;

import java.util.ArrayList;

/**
 * 标头(key-value)队列
 */
public final class HeaderList extends ArrayList
{
}
