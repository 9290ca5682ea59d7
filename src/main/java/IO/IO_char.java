package IO;

public class IO_char extends IO_Object {
    public IO_char(String name){
        super(Thread.currentThread().getStackTrace()[2].getLineNumber(), name, '_');
    }
    public IO_char(String name, char value){
        // Index 2 is the caller of this constructor, as in the one-argument form.
        super(Thread.currentThread().getStackTrace()[2].getLineNumber(), name, value);
    }
    public char get(){
        // Unboxes the stored Character; the default from the one-argument form is '_'.
        return (Character)super.getValue();
    }
    public void set(char value){
        super.setValue(Thread.currentThread().getStackTrace()[2].getLineNumber(), value);
    }
}
