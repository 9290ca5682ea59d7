/*
 * Holds a signed number written as digits in a radix from 2 to 36, with an optional point, and
 * computes with it. The constructor moves the minus sign into a flag, finds the point, and parses
 * the digits before and after it into longs; the digits after the point are cut to 8. The
 * arithmetic, the let operators and cpl all work the same way: they turn the operands into doubles
 * with toDecimal, compute in base 10, build a new number from the resulting double, and convert it
 * back with toRadix. Results therefore have double precision and at most 8 fraction digits. head,
 * tail, length and hasDigits split off and count digits of the stored string.
 */
package IO;

import java.math.BigDecimal;

public class IONumber {
  /**
   * Digits without the minus sign, possibly with one point; empty input becomes "0".
   */
  String value = "";
  int radix = 0;
  /**
   * Index of the point in value, or value's length when there is no point; getPoint rewrites it.
   */
  int fraction = 0;
  /**
   * 1 when negative, else 0; toDecimal uses it as the exponent of -1.
   */
  int signal = 0;
  long intPart = 0;
  /**
   * Digits after the point parsed in radix, cut to the first 8; 0 when there are none.
   */
  long fracPart = 0;

  // Constructors.
  public IONumber() {
    this("0", 10);
  }

  public IONumber(int value) {
    this(value + "", 10);
  }

  public IONumber(double value) {
    // Java writes large and tiny doubles as "2.5E7" or "1.0E-4"; those are spelled out in digits.
    this((value + "").contains("E") ? new BigDecimal(value + "").stripTrailingZeros().toPlainString() : value + "", 10);
  }

  public IONumber(String value, int radix) throws NumberFormatException {
    if (radix < 2 || radix > 36)
      throw new NumberFormatException("[IONumber] Error: (" + radix + ") is invalid.");
    this.radix = radix;
    value = value.equals("") ? "0" : value;
    signal = value.startsWith("-") ? 1 : 0;
    this.value = value;
    if (signal == 1) {
      this.value = this.value.substring(1, this.value.length());
    }
    // Appending a point means indexOf always finds one, so a value without a point gets its own
    // length; "101" gives 3.
    fraction = (this.value + ".").indexOf('.');
    // Long.valueOf throws NumberFormatException for a digit that is not valid in the radix. A lone
    // "-" leaves value empty, and getIntPart then falls back to "0".
    intPart = Long.valueOf(getIntPart(), this.radix);
    fracPart = Long.valueOf(getFracPart(), this.radix);
  }

  public String toString() {
    return (signal == 1 ? "-" : "") + value + "(" + radix + ")";
  }

  public IONumber clone() {
    // Rebuilds the number from its sign and digits so every field is parsed afresh, which keeps
    // the fields consistent after value has been edited directly, as cpl does.
    return new IONumber(getSignal() + getValue(), getRadix());
  }

  public double toDecimal() {
    // The fraction digits are scaled by radix to the number of digits after the point, at most the
    // 8 that getFracPart() keeps; "1.01" in radix 2 gives 1 + 1/2^2 = 1.25.
    return Math.pow(-1, signal) *
        (1.0 * intPart + 1.0 * fracPart / Math.pow(radix, Math.min(value.length() - fraction - 1, 8)));
  }

  public String getSignal() {
    return signal == 1 ? "-" : "";
  }

  public String getValue() {
    return value;
  }

  public int getRadix() {
    return radix;
  }

  /**
   * Besides returning the index of the point, it also stores that index in fraction.
   */
  public int getPoint() {
    int i = 0;
    while (i < value.length() && value.charAt(i) != '.') {
      ++i;
    }
    return (fraction = i);
  }

  public String getIntPart() {
    String value = "";
    int i = 0;
    while (i < this.value.length() && this.value.charAt(i) != '.') {
      value += this.value.charAt(i);
      ++i;
    }
    if (value.equals(""))
      value = "0";
    return value;
  }

  /**
   * Returns the digits after the first point, truncated to 8 so they fit fracPart; it returns "0"
   * when there is no point or nothing follows it, and "1.010" gives "010".
   */
  public String getFracPart() {
    String value = "";
    int i = 0;
    while (i < this.value.length() && this.value.charAt(i) != '.') {
      ++i;
    }
    i += 1;
    while (i < this.value.length()) {
      value += this.value.charAt(i);
      ++i;
    }
    if (value.equals(""))
      value = "0";
    if (value.length() > 8)
      value = value.substring(0, 8);
    return value;
  }

  /**
   * True whenever a point is present, even with nothing after it, as in "1.".
   */
  public boolean hasFraction() {
    return fraction < value.length();
  }

  public IONumber toRadix(int radix) throws NumberFormatException {
    if (radix < 2 || radix > 36)
      throw new NumberFormatException("[IONumber] Error: (" + radix + ") is invalid.");
    String result = "";

    // Integer part.
    int intPart = Integer.valueOf(getIntPart(), this.radix);
    // The integer part passes through an int, so it must fit Integer's range; "ff" in radix 16
    // reads as 255 and is written as "11111111" in radix 2.
    result = Integer.toString(intPart, radix);

    // Fraction part.
    if (hasFraction()) {
      long fracPart = Long.valueOf(getFracPart(), this.radix);
      // k is the number of fraction digits, capped at 8 to match getFracPart.
      double k = value.length() - getPoint() - 1;
      if (k > 8) {
        k = 8;
      }
      // The fraction is kept exactly as value / scale, so no rounding error reaches its digits.
      long scale = (long) Math.pow(this.radix, k);
      long value = fracPart;
      // A zero fraction adds no point, so "95.0" comes back as "95".
      if (value > 0)
        result += ".";
      int i = 8;
      // Long division: each step multiplies the remainder by the new radix, the quotient by scale
      // is the next digit, and at most 8 digits are made. For "0.1" from radix 2 to 10: fracPart 1
      // and scale 2, so 1*10 = 10 gives digit 5 and remainder 0, making "0.5".
      while (value > 0 && i > 0) {
        value *= radix;
        if (value >= scale) {
          result += Long.toString(value / scale, radix);
          value %= scale;
        }
        else
          result += "0";
        --i;
      }
    }
    result = (signal == 1 ? "-" : "") + result;
    return new IONumber(result, radix);
  }

  // utility_functions
  public IONumber add(IONumber num) {
    // The result is in this number's radix, whatever the radix of num.
    return new IONumber(this.toDecimal() + num.toDecimal()).toRadix(radix);
  }

  public IONumber sub(IONumber num) {
    return new IONumber(this.toDecimal() - num.toDecimal()).toRadix(radix);
  }

  public IONumber mul(IONumber num) {
    return new IONumber(this.toDecimal() * num.toDecimal()).toRadix(radix);
  }

  public IONumber div(IONumber num) throws ArithmeticException {
    double result = 0;
    if (num.toDecimal() == 0)
      throw new ArithmeticException("[IONumber] Error: Divide by zero.");
    result = toDecimal() / num.toDecimal();
    // For 1/3, the quotient 0.333… reaches 333333333.3 at k = 9, is truncated to 333333333, and is
    // scaled back to 0.333333333.
    double k = 0;
    // Scales a non-zero quotient up by tens until one more step would take its size past
    // Integer.MAX_VALUE, truncates it to an int, then scales it back down, so only the digits that
    // fit in an int survive.
    while (result != 0 && Math.abs(result * 10) < Integer.MAX_VALUE) {
      result *= 10;
      ++k;
    }
    result = (int) result;
    while (k > 0) {
      result /= 10;
      k--;
    }
    return new IONumber(result).toRadix(radix);
  }

  public IONumber pow(IONumber n) {
    return new IONumber(Math.pow(this.toDecimal(), n.toDecimal())).toRadix(radix);
  }

  public IONumber nroot(IONumber n) {
    double n1 = Math.abs(this.toDecimal());
    double n2 = Math.abs(n.toDecimal());
    // Newton's method for x^n2 = n1, run 8 times from x = 1; for 4 with n = 2, x goes 2.5, 2.05, …
    // toward 2. Both inputs lose their sign, so the result is never negative.
    double x = 1, i = 8;
    while (i > 0) {
      x = 1 / n2 * ((n2 - 1) * x + n1 / Math.pow(x, n2 - 1));
      --i;
    }
    return new IONumber(Math.abs(x)).toRadix(radix);
  }

  public IONumber abs() {
    return new IONumber(Math.abs(this.toDecimal())).toRadix(radix);
  }

  public IONumber neg() {
    return new IONumber(-1 * this.toDecimal()).toRadix(radix);
  }

  /**
   * Applies a unary operator; an operator that is not listed gives 0.
   */
  public static IONumber let(String op, IONumber x) throws ArithmeticException {
    double decimal = 0;
    double y = x.toDecimal();
    if (op.equals("-")) {
      decimal = -y;
    }
    else if (op.equals("!")) {
      // y is truncated first, so 0.5 counts as zero and gives 1.
      decimal = (long) y == 0 ? 1 : 0;
    }
    else if (op.equals("~")) {
      // Complements the integer and fraction fields separately as longs, ignoring the sign; ~n is
      // -n-1, so "5" in radix 10 gives -6 + -1/10 = -6.1.
      decimal = ~x.intPart + ~x.fracPart / Math.pow(x.radix, x.getFracPart().length());
    }
    return new IONumber(decimal).toRadix(x.radix);
  }

  /**
   * Applies a binary operator, returning the result in x's radix; an operator that is not listed
   * gives 0.
   */
  public static IONumber let(IONumber x, String op, IONumber y) throws ArithmeticException {
    double result = 0;
    double a = x.toDecimal();
    double b = y.toDecimal();
    // Bitwise operators work on values scaled to 16 fractional bits.
    double two_to_the_sixteenth = Math.pow(2, 16);
    if (op.equals("+")) {
      result = a + b;
    }
    else if (op.equals("-")) {
      result = a - b;
    }
    else if (op.equals("*")) {
      result = a * b;
    }
    else if (op.equals("/")) {
      if (b == 0)
        throw new ArithmeticException("[IONumber] Error: Divide by zero.");
      result = (a / b);
    }
    else if (op.equals("%")) {
      if (b == 0)
        throw new ArithmeticException("[IONumber] Error: Divide by zero.");
      // Both operands are truncated to long first, so 7.5 % 2 gives 1.
      result = ((long) a % (long) b);
    }
    else if (op.equals("**")) {
      result = Math.pow(a, b);
    }
    else if (op.equals("&")) {
      // Fixed point with 16 fraction bits: 1.5 & 1.25 is 98304 & 81920 = 65536, which is 1.0.
      result = (((long) (a * two_to_the_sixteenth) & (long) (b * two_to_the_sixteenth)) / two_to_the_sixteenth);
    }
    else if (op.equals("|")) {
      result = (((long) (a * two_to_the_sixteenth) | (long) (b * two_to_the_sixteenth)) / two_to_the_sixteenth);
    }
    else if (op.equals("^")) {
      result = (((long) (a * two_to_the_sixteenth) ^ (long) (b * two_to_the_sixteenth)) / two_to_the_sixteenth);
    }
    else if (op.equals("shl")) {
      // Only the shift count is truncated, so shifting works on real values: 3 shr 1 gives 1.5.
      result = (a * Math.pow(2, ((long) b)));
    }
    else if (op.equals("shr")) {
      result = (a / Math.pow(2, ((long) b)));
    }
    else if (op.equals("<")) {
      result = a < b ? 1 : 0;
    }
    else if (op.equals(">")) {
      result = a > b ? 1 : 0;
    }
    else if (op.equals("<=")) {
      result = a <= b ? 1 : 0;
    }
    else if (op.equals("==")) {
      result = a == b ? 1 : 0;
    }
    else if (op.equals(">=")) {
      result = a >= b ? 1 : 0;
    }
    return new IONumber(result).toRadix(x.radix);
  }

  public int cmp(IONumber y) {
    int result = 0;
    double x = this.toDecimal();
    double z = y.toDecimal();
    if (x < z)
      result = -1;
    else if (x > z)
      result = 1;
    return result;
  }

  public IONumber cpl(int k) {
    // The width is the current count of integer digits, so no extra padding digits are added.
    return cpl(k, getIntPart().length());
  }

  // Radix complement (k == radix) or diminished radix complement (k == radix - 1),
  // left-padded to the given width.
  public IONumber cpl(int k, int width) throws ArithmeticException {
    IONumber x = new IONumber(value, radix);
    double result = 0;
    
    String sig = "0";
    
    int intLength = x.getIntPart().length();
    double fracLength = x.getFracPart().equals("0") ? 0 : x.getFracPart().length();
    if(width < intLength)
      throw new ArithmeticException("[IONumber] Error: Width is invalid.");
    
    if (k == radix - 1) {
      // With k = radix - 1, "5" in radix 10 gives 100 - 1 - 5 = 94, and with k = radix it gives
      // 95. A negative sign lowers the power: "-5" gives 10 - 5 = 5. Any other k leaves the result
      // at 0.
      result = Math.pow(radix, intLength + 1 - signal) - (1 / Math.pow(radix, fracLength)) - Math.abs(toDecimal());
    }
    else if (k == radix) {
      result = Math.pow(radix, intLength + 1 - signal) - Math.abs(toDecimal());
    }
    
    x = new IONumber(result).toRadix(radix);
    
    // Non-negative input is padded with the highest digit and negative input with '0'; "5" with k
    // = 10 and width 4 gives "9995".
    if(signal == 0)
      sig = Character.forDigit(radix - 1, radix) + "";
    
    // getIntPart re-reads value on every pass, so the loop stops once the integer digits reach
    // width.
    while (x.getIntPart().length() < width) {
      x.value = sig + x.value;
    }
    
    // The clone reads the padded digits again, so its point and parts match them.
    return x.clone();
  }

  /**
   * Returns the first digit, skipping a leading point; a lone "." gives '0'.
   */
  public char head() {
    char result = '0';
    if (value.charAt(0) == '.') {
      if (value.length() > 1)
        result = value.charAt(1);
    }
    else
      result = (value.charAt(0));
    return result;
  }

  /**
   * Drops the first digit but keeps a leading point. When one digit or fewer is left, as in "5" or
   * ".5", value comes back unchanged.
   */
  public String tail() {
    String result = value;
    if (value.charAt(0) == '.') {
      if (value.length() > 2)
        result = ("." + value.substring(2, value.length()));
    }
    else {
      if (value.length() > 1)
        result = (value.substring(1, value.length()));
    }
    return result;
  }

  /**
   * Counts the sign and the digits, minus one when a part is the placeholder "0": "12.5" gives 3,
   * "12" gives 2, "-12" gives 3 and "0.5" gives 1.
   */
  public int length() {
    int value = (signal == 1 ? 1 : 0) + getIntPart().length() + getFracPart().length();
    if (getIntPart().equals("0") || getFracPart().equals("0"))
      value--;
    return value;
  }

  /**
   * By length: "5" and ".5" give false, and "12" gives true.
   */
  public boolean hasDigits() {
    boolean result = true;
    if (value.charAt(0) == '.') {
      if (length() < 2)
        result = false;
    }
    else
      result = length() > 1;
    return result;
  }

}
