package IO;

public class IO_String extends IO_Object {
    public IO_String(String name){
        super(Thread.currentThread().getStackTrace()[2].getLineNumber(), name, "");
    }
    public IO_String(String name, String value){
        // Index 2 of the stack is the caller of this constructor, whose line is recorded; the
        // one-argument constructor calls super itself, so its index 2 is user code too.
        super(Thread.currentThread().getStackTrace()[2].getLineNumber(), name, value);
    }
    public String get(){
        return (String)super.getValue();
    }
    public void set(String value){
        // Index 2 is the code calling set, so its line appears in the change log.
        super.setValue(Thread.currentThread().getStackTrace()[2].getLineNumber(), value);
    }
}
