// Stand-in for NVLinker's dianping.com.nvlinker.stub.ResponseStub (the linker library is not
// served): the type a network response is handed across as; callers use no members of it.
package dianping.com.nvlinker.stub;

public interface ResponseStub {
}
