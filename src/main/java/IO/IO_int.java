package IO;

public class IO_int extends IO_Object {
    public IO_int(String name){
        super(Thread.currentThread().getStackTrace()[2].getLineNumber(), name, 0);
    }
    public IO_int(String name, int value){
        // Index 2 is the caller of this constructor, as in the one-argument form.
        super(Thread.currentThread().getStackTrace()[2].getLineNumber(), name, value);
    }
    public int get(){
        // Unboxes the stored Integer; the one-argument form stores 0.
        return (Integer)super.getValue();
    }
    public void set(int value){
        super.setValue(Thread.currentThread().getStackTrace()[2].getLineNumber(), value);
    }
}
