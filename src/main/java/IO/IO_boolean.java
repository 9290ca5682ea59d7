package IO;

public class IO_boolean extends IO_Object {
    public IO_boolean(String name){
        super(Thread.currentThread().getStackTrace()[2].getLineNumber(), name, false);
    }
    public IO_boolean(String name, boolean value){
        // Index 2 is the caller of this constructor, as in the one-argument form.
        super(Thread.currentThread().getStackTrace()[2].getLineNumber(), name, value);
    }
    public boolean get(){
        // Unboxes the stored Boolean; a value that is not a Boolean would throw
        // ClassCastException.
        return (Boolean)super.getValue();
    }
    public void set(boolean value){
        super.setValue(Thread.currentThread().getStackTrace()[2].getLineNumber(), value);
    }
}
