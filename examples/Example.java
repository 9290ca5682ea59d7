import IO.IONumber;
import IO.IO_2;

/** Reads a number and its radix, then shows it in decimal and binary, and the number added to itself. */
public class Example {
    public static void main(String[] args) {
        String digits = IO_2.readln("Number: ");
        int radix = IO_2.readint("Radix: ");
        // A radix outside 2 to 36, or a digit that the radix does not allow, throws
        // NumberFormatException.
        IONumber number = new IONumber(digits, radix);
        IO_2.println(number + " = " + number.toRadix(10) + " = " + number.toRadix(2));
        // add works in the number's own radix, so the sum prints in the radix that was typed.
        IO_2.println(number + " + " + number + " = " + number.add(number));
    }
}
