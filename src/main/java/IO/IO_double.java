package IO;

public class IO_double extends IO_Object {
    public IO_double(String name){
        super(Thread.currentThread().getStackTrace()[2].getLineNumber(), name, 0.0);
    }
    public IO_double(String name, double value){
        // Index 2 is the caller of this constructor, as in the one-argument form.
        super(Thread.currentThread().getStackTrace()[2].getLineNumber(), name, value);
    }
    public double get(){
        // Unboxes the stored Double; the one-argument form stores 0.0.
        return (Double)super.getValue();
    }
    public void set(double value){
        super.setValue(Thread.currentThread().getStackTrace()[2].getLineNumber(), value);
    }
}
