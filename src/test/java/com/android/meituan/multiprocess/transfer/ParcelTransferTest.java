package com.android.meituan.multiprocess.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.os.Parcel;

import com.android.meituan.multiprocess.WrapperParcelable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Values cross a Parcel as the name of their transfer followed by their data, nested values included. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelTransferTest {

    @Test
    public void nestedValuesCrossAParcel() throws Exception {
        Map<Object, Object> map = new HashMap<>();
        // The null element and the Long 3L are kept: the list would not equal one holding Integer
        // 3.
        map.put("list", Arrays.asList(1, "two", null, 3L));
        // An Integer key and an array with a null element.
        map.put(7, new String[]{"a", null});
        map.put("method", String.class.getMethod("substring", int.class));
        Parcel parcel = Parcel.obtain();
        // The reader needs the transfer's class name before the data, so it is written first.
        parcel.writeString(ParcelTransferUtils.getTransfer(map).getClass().getName());
        ParcelTransferUtils.writeObject(map, parcel);
        // Rewinds so reading starts at the class name.
        parcel.setDataPosition(0);
        Map<?, ?> read = (Map<?, ?>) ParcelTransferUtils.readObject(parcel.readString(), parcel);
        assertEquals(Arrays.asList(1, "two", null, 3L), read.get("list"));
        // Arrays compare by identity, so the read array is compared as a list.
        assertEquals(Arrays.asList("a", null), Arrays.asList((String[]) read.get(7)));
        // The Method must come back equal to the one written.
        assertEquals(map.get("method"), read.get("method"));
    }

    @Test
    public void wrappedValueCrossesAParcelThroughItsCreator() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new WrapperParcelable(Arrays.asList("a", 2)), 0);
        // A null payload must survive too; the two values are read back in the order written.
        parcel.writeParcelable(new WrapperParcelable(null), 0);
        parcel.setDataPosition(0);
        // readParcelable needs a loader that can find WrapperParcelable's creator.
        ClassLoader loader = WrapperParcelable.class.getClassLoader();
        assertEquals(Arrays.asList("a", 2), ((WrapperParcelable) parcel.readParcelable(loader)).data);
        assertNull(((WrapperParcelable) parcel.readParcelable(loader)).data);
    }

    @Test
    public void valueWithNoTransferIsRefused() {
        List<Object> list = Arrays.asList(new Object());
        // Inside a list, an element with no transfer is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new ListTransfer().write(list, Parcel.obtain()));
        // Asked directly, getTransfer gives null instead.
        assertNull(ParcelTransferUtils.getTransfer(new Object()));
    }
}
