package kotlin.reflect.jvm.internal.impl.protobuf;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Stand-in giving outside code a public view of kotlin-reflect's package-private rope string (the
 * served jar keeps RopeByteString, its constructor and fields private). Code that was merged into
 * another class by the shrinker (LocateAdapter's rope balancer) builds and reads ropes through
 * Ropes.RopeByteString and asks isBalanced here. A rope is the concatenation of left and right;
 * its bytes are those of left.concat(right).
 */
public final class Ropes {
    private Ropes() {
    }

    /** ByteString.isBalanced, which is protected in the served jar. */
    public static boolean isBalanced(ByteString byteString) {
        return byteString.isBalanced();
    }

    public static final class RopeByteString extends ByteString {
        /** The least length a balanced rope of each depth has: a Fibonacci sequence, capped. */
        public static final int[] minLengthByDepth;

        static {
            java.util.List<Integer> lengths = new java.util.ArrayList<>();
            int a = 1;
            int b = 1;
            while (b > 0) {
                lengths.add(b);
                int next = a + b;
                a = b;
                b = next;
            }
            lengths.add(Integer.MAX_VALUE);
            minLengthByDepth = new int[lengths.size()];
            for (int i = 0; i < minLengthByDepth.length; i++) {
                minLengthByDepth[i] = lengths.get(i);
            }
        }

        public final ByteString left;
        public final ByteString right;
        public final int totalLength;
        private final int treeDepth;
        private final ByteString flat;

        public RopeByteString(ByteString left, ByteString right) {
            this.left = left;
            this.right = right;
            this.totalLength = left.size() + right.size();
            this.treeDepth = Math.max(left.getTreeDepth(), right.getTreeDepth()) + 1;
            // Unlike protobuf's RopeByteString, which reads left and right in place, every read
            // here goes to the joined left.concat(right) made once at construction.
            this.flat = left.concat(right);
        }

        @Override
        public ByteIterator iterator() {
            return flat.iterator();
        }

        @Override
        public int size() {
            return totalLength;
        }

        @Override
        protected void copyToInternal(byte[] target, int sourceOffset, int targetOffset, int numberToCopy) {
            flat.copyToInternal(target, sourceOffset, targetOffset, numberToCopy);
        }

        @Override
        void writeToInternal(OutputStream out, int sourceOffset, int numberToWrite) throws IOException {
            flat.writeToInternal(out, sourceOffset, numberToWrite);
        }

        @Override
        public String toString(String charsetName) throws UnsupportedEncodingException {
            return flat.toString(charsetName);
        }

        @Override
        public boolean isValidUtf8() {
            return flat.isValidUtf8();
        }

        @Override
        protected int partialIsValidUtf8(int state, int offset, int length) {
            return flat.partialIsValidUtf8(state, offset, length);
        }

        @Override
        public CodedInputStream newCodedInput() {
            return flat.newCodedInput();
        }

        @Override
        protected int getTreeDepth() {
            return treeDepth;
        }

        @Override
        protected boolean isBalanced() {
            return totalLength >= minLengthByDepth[treeDepth];
        }

        @Override
        protected int peekCachedHashCode() {
            return flat.peekCachedHashCode();
        }

        @Override
        protected int partialHash(int h, int offset, int length) {
            return flat.partialHash(h, offset, length);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ByteString && flat.equals(other);
        }

        @Override
        public int hashCode() {
            return flat.hashCode();
        }
    }
}
