/*
 * Checks IO_2, static helpers for console and dialog input and output, with JUnit 5. Most tests
 * send System.out to the in-memory screen and feed System.in through type; behaviour that ends or
 * pauses the JVM runs in a child JVM through run and runMain. Modes, charset and streams that one
 * test changes stay set on IO_2 for later calls, so restore puts them all back after each test.
 * Dialog tests use SwingTest.answer to fill in and press each dialog and to read its message.
 */
package IO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IO_2Test {
    /**
     * Kept so restore can put the real streams back after tests that replace them.
     */
    static final InputStream IN = System.in;
    static final PrintStream OUT = System.out, ERR = System.err;
    /**
     * Collects everything printed to System.out during one test.
     */
    ByteArrayOutputStream screen = new ByteArrayOutputStream();
    @TempDir Path dir;

    @BeforeEach
    void captureScreen() {
        // Autoflush makes each print reach screen at once.
        System.setOut(new PrintStream(screen, true));
    }

    @AfterEach
    void restore() {
        // Every switch is turned off and every stream restored, so one test's modes cannot reach
        // the next.
        IO_2.windowOFF();
        IO_2.errorOFF();
        IO_2.assertOFF();
        IO_2.abortOFF();
        IO_2.debugOFF();
        IO_2.setCharset("ISO-8859-1");
        IO_2.reset();
        System.setIn(IN);
        System.setOut(OUT);
        System.setErr(ERR);
    }

    static void type(String text) {
        // ISO-8859-1 gives one byte per char below 256, the same charset screen() decodes with and
        // restore sets on IO_2.
        System.setIn(new ByteArrayInputStream(text.getBytes(ISO_8859_1)));
    }

    String screen() {
        return screen.toString(ISO_8859_1);
    }

    /** Runs a program with the built classes in a new JVM, typing the input; gives output and exit code. */
    static String[] run(String input, String... program) throws Exception {
        // Uses the java launcher of the running JVM, with the class path set to where IO_2 was
        // loaded from, so the child sees the built classes.
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
            "-cp", new File(IO_2.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath()));
        command.addAll(List.of(program));
        // Standard error is merged into the output, so the returned text holds both streams.
        ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
        builder.environment().put("TERM", "xterm");
        Process process = builder.start();
        // The whole input is written and the pipe closed before reading, so a child waiting for
        // ENTER gets its line and then end of input.
        process.getOutputStream().write(input.getBytes(ISO_8859_1));
        process.getOutputStream().close();
        // readAllBytes blocks until the child closes its output, so waitFor then gives the exit
        // code.
        String output = new String(process.getInputStream().readAllBytes(), ISO_8859_1);
        // The exit code becomes a string so that output and code fit one String array.
        return new String[] {output, "" + process.waitFor()};
    }

    String[] runMain(String input, String body) throws Exception {
        // Wraps the body in a main method of a class Program in the temp dir; the java launcher
        // compiles and runs a single source file given on its command line.
        Path source = dir.resolve("Program.java");
        Files.writeString(source, "public class Program { public static void main(String[] a) throws Exception { "
            + body + " } }");
        return run(input, source.toString());
    }

    @Test
    void startPrintsVersionAndWaitsForEnter() throws Exception {
        // Running IO_2 itself prints its version line and a prompt, waits for one newline and
        // exits with 0.
        assertArrayEquals(new String[] {"IO - v0.9k\nApertar ENTER para terminar.\n", "0"}, run("\n", "IO.IO_2"));
        assertEquals("v0.9k", IO_2.version());
        assertEquals("IO v0.9k", new IO_2().toString());
    }

    @Test
    void endsTheProgramWithItsCode() throws Exception {
        // exit(3) ends the JVM before the print, so nothing appears and the code is 3; stopRun
        // ends it with 0.
        assertArrayEquals(new String[] {"", "3"}, runMain("", "IO.IO_2.exit(3); System.out.print(1);"));
        assertArrayEquals(new String[] {"", "0"}, runMain("", "IO.IO_2.stopRun(); System.out.print(1);"));
    }

    @Test
    void abortingAssertPausesThenExits() throws Exception {
        // With assertions and abort on, a passing assertTrue prints a newline and its message,
        // waits for ENTER, prints Program aborted. and exits with 0, so the 1 never prints.
        assertArrayEquals(new String[] {"\nmProgram aborted.\n", "0"}, runMain("\n",
            "IO.IO_2.assertON(); IO.IO_2.abortON(); IO.IO_2.assertTrue(true, \"m\"); System.out.print(1);"));
    }

    @Test
    void clearsTheTerminal() throws Exception {
        // The child output starts with the ANSI cursor-home and erase-screen sequences.
        assertTrue(runMain("", "IO.IO_2.clrscr();")[0].startsWith("\033[H\033[2J"));
    }

    @Test
    void readsTypedValues() {
        // Prompts go to the screen and typed input does not, as the last check shows; readchar
        // takes the first character and readString the first word.
        type("Ana Maria\n");
        assertEquals("Ana Maria", IO_2.readln("Nome: "));
        type("42\n");
        assertEquals(42, IO_2.readint("Idade: "));
        type("3.5\n");
        assertEquals(3.5, IO_2.readdouble());
        type("xyz\n");
        assertEquals('x', IO_2.readchar());
        type("1\n");
        assertTrue(IO_2.readboolean());
        type("hello world\n");
        assertEquals("hello", IO_2.readString());
        type("7\n");
        assertEquals(7, IO_2.readInteger("i "));
        type("2.5\n");
        assertEquals(2.5, IO_2.readDouble("d "));
        type("q\n");
        assertEquals('q', IO_2.readCharacter("c "));
        type("T\n");
        assertTrue(IO_2.readBoolean("b "));
        type("abc\n");
        // Text that is not a number makes readint give 0 and leave an error code.
        assertEquals(0, IO_2.readint());
        assertEquals(8, IO_2.getError());
        assertEquals("Nome: Idade: i d c b ", screen());
    }

    @Test
    void readersReportWhatTheyCannotRead() throws Exception {
        // On the console, TRUE reads as false without an error, while the dialog reader and
        // getboolean take it as true.
        type("TRUE\n");
        assertFalse(IO_2.readboolean());
        assertFalse(IO_2.hasError());
        type("abc\n");
        assertEquals(0.0, IO_2.readdouble());
        assertEquals(7, IO_2.getError());
        // Empty input makes readchar give a space and readString an empty string, each with its
        // own code.
        type("");
        assertEquals(' ', IO_2.readchar());
        assertEquals(6, IO_2.getError());
        type("");
        assertEquals("", IO_2.readString());
        assertEquals(9, IO_2.getError());
        // A stream closed before use makes readln give an empty string with code 4, whose message
        // is cannot read line.
        InputStream closed = new FileInputStream(Files.createFile(dir.resolve("in")).toFile());
        closed.close();
        System.setIn(closed);
        assertEquals("", IO_2.readln());
        assertEquals(4, IO_2.getError());
    }

    @Test
    void scanfPromptsAndReadsByFormat() {
        type("30\n");
        // scanf prints the text before the % as a prompt and returns the typed value in the type
        // of the conversion.
        assertEquals(30, IO_2.scanf("Idade: %d"));
        assertEquals("Idade: ", screen());
        // Each row holds a format, a typed line and the expected result: %sd gives a byte and 0
        // for 300, %x gives 0 for ff, %c gives '_' for an empty line, and an unknown conversion
        // gives null.
        Object[][] cases = {{"%ls", "a b", "a b"}, {"%s", "a b", "a b"}, {"%b", "TRUE", true},
            {"%c", "", '_'}, {"%c", "xy", 'x'}, {"%f", "2.5", 2.5}, {"%e", "x", 0.0}, {"%sf", "1.5", 1.5f},
            {"%i", "7", 7}, {"%x", "ff", 0}, {"%ld", "9", 9L}, {"%sd", "300", 0}, {"%sd", "5", (byte) 5},
            {"%q", "1", null}};
        for (Object[] c : cases) {
            type(c[1] + "\n");
            // The format is the failure message, so a failing row names itself.
            assertEquals(c[2], IO_2.scanf((String) c[0]), (String) c[0]);
        }
    }

    @Test
    void printsValuesTabbedAndFormatted() {
        IO_2.print("a");
        IO_2.print(true);
        IO_2.print('c');
        IO_2.print(1.5);
        IO_2.print(2);
        IO_2.println("s");
        IO_2.println(false);
        IO_2.println('d');
        IO_2.println(0.5);
        IO_2.println(3);
        IO_2.println(1, "two", 3.0);
        IO_2.printf("HE %d Y\n", 7);
        IO_2.printf("");
        // print adds no separator; single-value println ends with \n, while println of several
        // values puts a tab before each and ends with \r\n; an empty printf writes nothing.
        assertEquals("atruec1.52s\nfalse\nd\n0.5\n3\n\t1\ttwo\t3.0\r\nHE 7 Y\n", screen());
    }

    @Test
    void encodesWithTheCharset() {
        // The first character is one byte in ISO-8859-1; after the switch to UTF-8, each accented
        // letter takes two bytes.
        IO_2.print("\u00e7");
        IO_2.setCharset("UTF-8");
        assertEquals("UTF-8", IO_2.getCharset());
        IO_2.print("\u00e7\u00e3o");
        assertArrayEquals(new byte[] {(byte) 0xE7, (byte) 0xC3, (byte) 0xA7, (byte) 0xC3, (byte) 0xA3, 'o'},
            screen.toByteArray());
        // An unknown charset makes println write nothing and set code 10, so the screen stays at
        // six bytes.
        IO_2.setCharset("nope");
        IO_2.println("x");
        assertEquals(10, IO_2.getError());
        assertEquals(6, screen.size());
    }

    @Test
    void formatsNumbers() {
        Locale locale = Locale.getDefault();
        // The default locale is set to English so the plain pattern groups with commas and uses a
        // dot; finally restores it for other tests.
        Locale.setDefault(Locale.ENGLISH);
        try {
            assertEquals("1,234.50", IO_2.format("", 1234.5));
            assertEquals("25%", IO_2.format(IO_2.PERCENT, 0.25));
            // CURRENCY gives the R$ symbol, a non-breaking space, dot grouping and a comma decimal
            // even under an English default.
            assertEquals("R$\u00a01.234,50", IO_2.format(IO_2.CURRENCY, 1234.5));
            assertEquals("0.1", IO_2.format("#.#", 0.12));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    void movesTheCursorAndClearsByLines() {
        // For (3, 1) gotoxy writes one \r\n and then three spaces.
        IO_2.gotoxy(3, 1);
        assertEquals("\r\n   ", screen());
        screen.reset();
        IO_2.cls();
        // cls clears by writing 24000 backspace and newline pairs, not escape codes.
        assertEquals("\b\n".repeat(24000), screen());
    }

    @Test
    void dialogModeAsksAndShowsInDialogs() throws Throwable {
        // In window mode reads and prints go through dialogs; answer types the reply and returns
        // the dialog's message, and nothing reaches the screen.
        IO_2.windowON();
        assertEquals("Idade?", SwingTest.answer("21", () -> assertEquals(21, IO_2.readint("Idade?"))));
        assertEquals("Resultado: 42", SwingTest.answer(null, () -> IO_2.println("Resultado: 42")));
        assertEquals("", screen());
    }

    @Test
    void dialogReadersKeepTheirOwnRules() throws Throwable {
        IO_2.windowON();
        // A readln without a prompt shows an empty message; the dialog readers keep the first
        // word, the first character, and take TRUE as true.
        assertEquals("", SwingTest.answer("a b", () -> assertEquals("a b", IO_2.readln())));
        assertEquals("?", SwingTest.answer("a b", () -> assertEquals("a b", IO_2.readln("?"))));
        SwingTest.answer("hello world", () -> assertEquals("hello", IO_2.readString()));
        SwingTest.answer("TRUE", () -> assertTrue(IO_2.readboolean()));
        SwingTest.answer("xyz", () -> assertEquals('x', IO_2.readchar()));
        SwingTest.answer("2.5", () -> assertEquals(2.5, IO_2.readdouble()));
        assertEquals("HE 7 Y", SwingTest.answer(null, () -> IO_2.printf("HE %d Y", 7)));
        assertEquals("a", SwingTest.answer(null, () -> IO_2.print("a")));
        // In window mode pause shows its own fixed text, not the one passed in.
        assertEquals("Press OK to continue.", SwingTest.answer(null, () -> IO_2.pause("x")));
        assertEquals("", screen());
    }

    @Test
    void redirectsStreamsToFiles() throws Exception {
        // One argument redirects input, two add output and three add error; reset brings the
        // console back, so the 1 printed after it stays out of out.txt.
        String in = Files.writeString(dir.resolve("in.txt"), "7\n").toString();
        String out = dir.resolve("out.txt").toString(), err = dir.resolve("err.txt").toString();
        new IO_2(in, out, err);
        assertEquals(7, IO_2.readint());
        IO_2.println(21);
        System.err.print("e");
        IO_2.reset();
        IO_2.println(1);
        assertEquals("21\n", Files.readString(Path.of(out)));
        assertEquals("e", Files.readString(Path.of(err)));
        // Each new redirection reads in.txt from the start again, so 7 is read once more.
        new IO_2(in);
        assertEquals(7, IO_2.readint());
        new IO_2(in, out);
        IO_2.redirectInput(in);
        IO_2.redirectOutput(out);
        IO_2.redirectErr(err);
        assertEquals(7, IO_2.readint());
        IO_2.println(22);
        // Redirecting output to out.txt again starts the file empty, so it holds only 22.
        assertEquals("22\n", Files.readString(Path.of(out)));
    }

    @Test
    void readersLeaveTheRestOfARedirectedFile() throws Exception {
        // The readers share one input and take only what they need: 8 is read after 7, readchar
        // takes x and the next reader starts at hello, readln returns what readString left, and
        // pause takes the empty line.
        new IO_2(Files.writeString(dir.resolve("in.txt"), "Ana\n7 8\n2.5 xyz\nhello world\n\nfim\n").toString());
        assertEquals("Ana", IO_2.readln());
        assertEquals(7, IO_2.readint());
        assertEquals(8, IO_2.readint());
        assertEquals(2.5, IO_2.readdouble());
        assertEquals('x', IO_2.readchar());
        assertEquals("hello", IO_2.readString());
        assertEquals("world", IO_2.readln());
        IO_2.pause();
        assertEquals("fim", IO_2.readln());
    }

    @Test
    void convertsFileCharsets() throws Exception {
        Path in = Files.write(dir.resolve("in"), "a\u00e7\u00e3o".getBytes(UTF_8)), out = dir.resolve("out");
        // The file is read in one charset and written in another, so each accented letter becomes
        // a single ISO-8859-1 byte.
        IO_2.encodingConverter(in.toString(), "UTF-8", out.toString(), "ISO-8859-1");
        assertArrayEquals(new byte[] {'a', (byte) 0xE7, (byte) 0xE3, 'o'}, Files.readAllBytes(out));
        // An unknown charset prints the exception to the screen instead of throwing it.
        IO_2.encodingConverter(in.toString(), "nope", out.toString(), "UTF-8");
        assertEquals("java.io.UnsupportedEncodingException: nope\n", screen());
    }

    @Test
    void parsesValues() {
        // getint trims blanks and gives 0 with code 3 for 12.5; getdouble rejects a comma decimal
        // with code 2 and getboolean rejects yes with code 1; getchar skips leading blanks.
        assertEquals(42, IO_2.getint(" 42 "));
        assertEquals(0, IO_2.getint("12.5"));
        assertEquals(3, IO_2.getError());
        assertEquals(0.0, IO_2.getdouble("3,5"));
        assertEquals(2, IO_2.getError());
        assertFalse(IO_2.getboolean("yes"));
        assertEquals(1, IO_2.getError());
        assertEquals('x', IO_2.getchar("  xyz"));
        assertEquals("5", IO_2.getString(5));
        // isEmpty is true for null but false for an empty string.
        assertTrue(IO_2.isEmpty(null));
        assertFalse(IO_2.isEmpty(""));
    }

    @Test
    void parsersTakeBlankAndNullWithoutError() {
        assertTrue(IO_2.getboolean(" True "));
        assertTrue(IO_2.getboolean(1));
        assertFalse(IO_2.getboolean("0"));
        // null, the text null and a blank all give the zero value of the type without setting an
        // error.
        for (Object blank : new Object[] {null, "null", " "}) {
            assertFalse(IO_2.getboolean(blank));
            assertEquals(0, IO_2.getint(blank));
            assertEquals(0.0, IO_2.getdouble(blank));
            assertEquals(0, IO_2.getchar(blank));
            assertFalse(IO_2.hasError());
        }
        assertEquals(2.5, IO_2.getdouble(" 2.5 "));
    }

    @Test
    void splitsTokens() {
        // By default the head ends at the ; and the tail keeps its space; an empty delimiter
        // splits after one character, results are trimmed, text without a delimiter has a null
        // tail, and a null text or delimiter gives null.
        assertEquals("12", IO_2.getHead("12;34 56"));
        assertEquals("34 56", IO_2.getTail("12;34 56"));
        assertEquals("a", IO_2.getHead("abc", ""));
        assertEquals("bc", IO_2.getTail("abc", ""));
        assertNull(IO_2.getTail("ab"));
        assertEquals("ab", IO_2.getHead(" ab , cd", ","));
        assertEquals("cd", IO_2.getTail("ab, cd", ","));
        assertEquals("ab", IO_2.getTail("x ab", ""));
        assertNull(IO_2.getHead("ab", null));
        assertNull(IO_2.getHead(null));
        assertTrue(IO_2.hasNext("a b"));
        assertFalse(IO_2.hasNext(null));
        // next returns the text before the first delimiter, empty when the text starts with one;
        // its second argument is a regex, so | is escaped.
        assertEquals("", IO_2.next(";a"));
        assertEquals("a", IO_2.next("a|b", "\\|"));
        assertNull(IO_2.next(null));
    }

    @Test
    void errorStateIsShownWhileOn() {
        // While error display is on, each new error state is printed: errorON prints No errors.,
        // getint adds the invalid integer line, and setError(10) and resetError(5) each print;
        // after errorOFF, setError(4) prints nothing.
        IO_2.errorON();
        IO_2.getint("zz");
        assertEquals("(IO): No errors.\nERROR (IO): invalid integer value.\n", screen());
        assertEquals("ERROR (IO): invalid integer value.", IO_2.getErrorMsg());
        IO_2.setError(10);
        IO_2.resetError(5);
        assertFalse(IO_2.hasError());
        IO_2.errorOFF();
        IO_2.setError(4);
        assertTrue(IO_2.hasError());
        assertEquals("ERROR (IO): cannot read line.", IO_2.getErrorMsg());
        assertEquals("(IO): No errors.\nERROR (IO): invalid integer value.\nERROR (IO): cannot print output.\n"
            + "(IO): No errors.\n", screen());
    }

    @Test
    void pausesUntilEnterOrForTheTime() {
        // pause(String) prints its text and a newline, pause() a newline, each waiting for ENTER;
        // pause(50) sleeps at least 50 ms without printing.
        type("\n");
        IO_2.pause("x");
        type("\n");
        IO_2.pause();
        long start = System.nanoTime();
        IO_2.pause(50);
        assertTrue(System.nanoTime() - start >= 50_000_000);
        assertEquals("x\n\n", screen());
    }

    @Test
    void assertsAndDebugPrintOnlyWhileOn() {
        // While off, assertTrue and debug print nothing; while on, each prints a newline and its
        // message only when its condition holds, false for assertFalse.
        IO_2.assertTrue(true, "off");
        IO_2.debug(true, "off");
        IO_2.assertON();
        IO_2.debugON();
        IO_2.assertTrue(true, "m");
        IO_2.assertTrue(false, "no");
        IO_2.assertFalse(false, "n");
        IO_2.debug(true, "d");
        IO_2.debug(false, "no");
        assertEquals("\nm\nn\nd", screen());
    }

    @Test
    void countsComparisonsAndWhereTheLastWas() {
        IO_2.errorReset();
        assertTrue(IO_2.equals(1, 1));
        assertFalse(IO_2.equals("a", "b"));
        // The line number is taken on the same line as the last failing equals, which is where the
        // report points; 1 and 1L differ because Integer and Long are not equal.
        assertFalse(IO_2.equals(1, 1L)); int line = new Throwable().getStackTrace()[0].getLineNumber();
        // The total report gives failures over comparisons, 2 of 3 here.
        assertEquals("2/3", IO_2.errorTotalReportMsg());
        assertTrue(IO_2.errorReport());
        assertEquals(2, IO_2.errorNumberReport());
        assertEquals(3, IO_2.errorTotalNumberReport());
        assertEquals("IO_2Test", IO_2.errorClassNameReport());
        assertEquals("IO.IO_2Test", IO_2.errorFullClassNameReport());
        assertEquals("countsComparisonsAndWhereTheLastWas", IO_2.errorMethodNameReport());
        assertEquals(line, IO_2.errorLineNumberReport());
        assertEquals("IO.IO_2Test.countsComparisonsAndWhereTheLastWas:" + line, IO_2.errorReportMsg());
        // These calls show null handling and that two separate builders holding a compare equal.
        assertTrue(IO_2.equals(null, null));
        assertFalse(IO_2.equals(null, 1));
        assertTrue(IO_2.equals(new StringBuilder("a"), new StringBuilder("a")));
        // errorReset clears both counts.
        IO_2.errorReset();
        assertEquals("0/0", IO_2.errorTotalReportMsg());
        assertFalse(IO_2.errorReport());
    }

    @Test
    void tellsDateAndTime() {
        // getDate is day/month/year and getTime is hours, minutes, seconds and milliseconds joined
        // by colons.
        String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        assertEquals(date, IO_2.getDate());
        assertTrue(IO_2.getTime().matches("\\d\\d:\\d\\d:\\d\\d:\\d\\d\\d"), IO_2.getTime());
    }
}
