package IO;

import java.io.BufferedReader;
import java.io.Console;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Scanner;

import javax.swing.JOptionPane;

/**
 * Static console/dialog I/O helpers. All state is static, so the redirections, error code and
 * switches below affect every caller in the JVM.
 */
public class IO_2
{
  // GERENCIA DE ERROS
  
  private static int error = 0;
  private static boolean showError = false;
  public static final String NEWLINE = "\r\n";
  
  /**
  * Returna mensagem de erro e seu número correspondente.
  *
  * @return String A mensagem de erro.
  */
  public static String getErrorMsg() {
    // Codes 1-3 are parse failures, 4-9 are read failures and 10 is an output failure. Any other
    // value, including 0, gives this text.
    String msgErro = "(IO): No errors.";
    
    switch (error) {
      case 1: msgErro = "ERROR (IO): invalid boolean value.";              
              break;
      case 2: msgErro = "ERROR (IO): invalid double value.";
              break;
      case 3: msgErro = "ERROR (IO): invalid integer value.";               
              break;
      case 4: msgErro = "ERROR (IO): cannot read line.";
              break;
      case 5: msgErro = "ERROR (IO): cannot read boolean value.";
              break;
      case 6: msgErro = "ERROR (IO): cannot read char value.";
              break;
      case 7: msgErro = "ERROR (IO): cannot read double value.";
              break;
      case 8: msgErro = "ERROR (IO): cannot read int value.";
              break;
      case 9: msgErro = "ERROR (IO): cannot read input.";
              break;
      case 10: msgErro = "ERROR (IO): cannot print output.";
              break;
    }
    return msgErro;
  }
  
  /** 
  * Estabelece o valor da variável de erro.
  * 
  * @param      int e Número do erro.
  */
  public static void setError(int e) {
    // Each read or parse call starts with setError(0), so the code only describes the most recent
    // call.
    error = e;
    
    if(showError == true)
      System.out.println(getErrorMsg());  
  }

  /** 
  * Reseta o valor da variável de erro.
  * 
  * @param      int e Ignorado.
  */
  public static void resetError(int e) {
    // The argument is not used; the code always becomes 0.
    error = 0;
    
    if(showError == true)
      System.out.println(getErrorMsg());  
  }
  
  /** 
  * Retorna o valor da variável erro.
  *
  * @return     int Índice do erro.
  */
  public static int getError() {
    return error;
  }
  /**
  * Testa se houve erro no comando de entrada/saída anterior.
  *
  * @return boolean True, se houve erro, ou False, se não houve.
  * @see getError
  * @see setError
  * @see errorON
  * @see errorOFF
  */
  public static boolean hasError(){
    // This is only meaningful right after a call, because the next I/O call overwrites the code.
    return getError() != 0;
  }

  /**
  * Inibe a exibição de mensagens de erro capturadas.
  */
  public static void errorOFF() {
    showError = false;
  }

  /**
  * Habilita a exibição de mensagens de erro capturadas.
  */
  public static void errorON() {
    showError = true;
  }

  /**
  * Retorna a versão da classe IO.
  *
  * @return String A versão da classe.
  */
  public static String version() {
    return "v0.9k";	
  }
	
  /** 
  * Override do método toString(). Retorna a versão da classe IO.
  *
  * @return     String A versão da classe.
  */
  public String toString() {
    return "IO " + version();  	
  }
  // FIM: Gerência de erros
  
  /**
  * Permite que as entradas/saídas de dados sejam feitas através de janela de diálogo.
  * Por padrão, o valor desta variável é false e a entrada/saídas são feitas por console.
  *
  * @see windowON
  * @see windowOFF
  */
  private static boolean withWindow = false;
  
  /**
  * Construtor padrão: nosso clássico SOUT e SIN.
  */
  public IO_2() {
  }
  
  /**
  * Guarda sin.
  */
  static InputStream in = System.in;

  /**
  * Guarda sout.
  */
  static PrintStream out = System.out;
  
  /**
  * Guarda serr.
  */
  static PrintStream err = System.err;

  /**
  * O sin atual. No console interativo original, o próprio System.in, e o Scanner descarta o resto
  * da linha digitada; num arquivo ou pipe, entregue um byte por vez, para que cada Scanner tome só
  * o que lê e deixe o resto.
  */
  static InputStream sin() {
    if(System.in == in && System.console() != null)
      return System.in;
    return new FilterInputStream(System.in) {
      public int read(byte[] b, int off, int len) throws IOException {
        return super.read(b, off, Math.min(len, 1));
      }
      public int available() {
        return 0;
      }
    };
  }
  
  /**
  * Abre sin do nome passado.
  * @param      String inputPath Nome do arquivo a ser usado para o sin.
  */
  public IO_2(String inputPath) throws Exception  {
    // This replaces System.in for the whole JVM. reset() restores the stream captured when the
    // class was loaded.
    System.setIn(new FileInputStream(inputPath));
  }
  /**
  * Abre sin e sout do nome passado.
  * @param      String inputPath Nome do arquivo a ser usado para o sin.
  * @param      String outputPath Nome do arquivo a ser usado para o sout.
  */
  public IO_2(String inputPath, String outputPath) throws Exception {
    // PrintStream(String) creates the output file or truncates it if it already exists.
    System.setIn(new FileInputStream(inputPath));
    System.setOut(new PrintStream(outputPath));
  }
  
  /**
  * Abre sin e sout, e serr do nome passado
  * @param      String inputPath Nome do arquivo a ser usado para o sin.
  * @param      String outputPath Nome do arquivo a ser usado para o sout.
  * @param      String errorPath Nome do arquivo a ser usado para o serr.
  */
  public IO_2(String inputPath, String outputPath, String errorPath) throws Exception {
    System.setIn(new FileInputStream(inputPath));
    System.setOut(new PrintStream(outputPath));
    System.setErr(new PrintStream(errorPath));
  }
  
  /**
  * Redireciona sin e sout de volta para os fluxos originais.
  */
  public static void reset() {
    // System.err is not restored here. The file streams opened by the constructors and redirect
    // methods are not closed.
    System.setIn(in); 
    System.setOut(out);
  }
  
  /**
  * Muda o nome do arquivo a redirecionar para sin.
  */
  public static  void redirectInput(String inputPath) throws Exception {
    System.setIn(new FileInputStream(inputPath));
  }
  
  /**
  * Muda o nome do arquivo a redirecionar para sout
  */
  public static  void redirectOutput(String outputPath) throws Exception {
    System.setOut(new PrintStream(outputPath));
  }
  
  /**
  * Muda o nome do arquivo a redirecionar para serr
  */
  public static  void redirectErr(String errorPath) throws Exception {
    System.setErr(new PrintStream(errorPath));
  }
// CONJUNTO DE CARACTERES
  /**
  * A codificação de caracteres: padrão Ocident.
  *
  * @see setCharset
  * @see getCharset
  * @see encodingConverter
  * @see <a href='https://docs.oracle.com/javase/6/docs/api/java/nio/charset/Charset.html'>Charset</a>
  */
  private static String charset = "ISO-8859-1";

  /**
  * Expressão regular dos delimitadores padrão de tokens.
  */
  public static final String delimiters = "[,;.\\-+*/&|~?!@#$%<>\\^ ]+";

  /**
  * Define a codificação de caracteres a ser usada, caso esteja disponível.
  * @param      String s Codificação de caracteres.
  * @see #getCharset
  * @see #encodingConverter
  * @see <a href='https://docs.oracle.com/javase/6/docs/api/java/nio/charset/Charset.html'>Charset</a>
  */
  public static void setCharset(String s) {
    // The name is not checked here. An unsupported name only fails later, when print/println build
    // a PrintStream, and sets error 10.
    charset = s;
  }  
  
  /**
  * Retorna a codificação de caracteres ativa.
  * @return     String Valor da codificação de caracteres.
  * @see #getCharset
  * @see #encodingConverter
  * @see <a href='https://docs.oracle.com/javase/6/docs/api/java/nio/charset/Charset.html'>Charset</a>
  */     
  public static String getCharset() {
    return charset;
  }  

  /**
  * Faz leitura de um arquivo de um charset e realiza a gravação em outro arquivo com outro charset.
  *
  * @param      String inputPath  Nome do path de entrada.
  * @param      String originCharSet Charset de entrada.
  * @param      String outputPath Nome do path de saída.
  * @param      String destinyCharSet Charset de saída.
  * @return     void
  * @see #setCharset
  * @see #getCharset
  * @see <a href='https://docs.oracle.com/javase/6/docs/api/java/nio/charset/Charset.html'>Charset</a>
  */      
    public static void encodingConverter(String inputPath,
				                         String originCharSet,
					                     String outputPath,
                                         String destinyCharSet)  {
    try {
      // Characters are decoded with the origin charset and re-encoded with the destination
      // charset, one char at a time.
      InputStreamReader in = new InputStreamReader(new FileInputStream(inputPath), originCharSet);
      OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(outputPath), destinyCharSet);
      int i = in.read();
      while(i != -1) {
        out.write(i);
        i = in.read();
      }
      in.close();
      out.close();
    } catch(IOException e) {
        // An unknown charset name is reported as an IOException, so it ends up here as a printed
        // message.
        System.out.println(e.toString());
    }
  }

// MODO DE EXECUÇÃO
  /**
  * Desativa a interface gráfica para entrada e saída de dados.
  * @see windowON
  */ 
  public static void windowOFF() {
    withWindow = false;
  }

  /**
  * Ativa a interface gráfica, se possível, para entrada e saída de dados.
  * @see windowOFF
  */ 
  public static void windowON() {
    withWindow = true;
  }

  /**
  * Extrai o valor booleano contido no Object.
  *
  * @param      Object o O Object que se deseja converter para boolean.
  * @return     boolean Boolean contido no Object.
  * @see getHead
  * @see getTail
  */
  public static boolean getboolean(Object o) {
    boolean b = false;
    // "TRUE", "1", "FALSE" and "0" are accepted in any case. Any other text, e.g. "yes", returns
    // false with error 1.
    setError(0);
	
    if(o != null) {
      String s = getString(o).trim();
      // getString(null) yields "null", so the literal text "null" is treated like empty input:
      // false with no error.
      if(s.equals("null") || s.length() <= 0) {
        return false;
      }

      String p = s.toLowerCase();
      if(p.equalsIgnoreCase("TRUE") || p.equals("1")) {
        b = true;
      } 
      else if(p.equalsIgnoreCase("FALSE") || p.equals("0")) {
        b = false;
      } 
      else {
        setError(1);
      }  
    }
    return b;
  }

  /**
  * Pega o primeiro caracter da string contida no Object.
  *
  * @param      Object o O Object de onde se extrai o caractere.
  * @return     char O primeiro caractere da string.
  */
  public static char getchar(Object o) {
    // Null, blank or "null" input returns char 0 rather than throwing.
    char c1 = 0;
    String s = null;
    setError(0);
  
    if(o != null) {
      s = getString(o).trim();
      if(!s.equals("null") && s.length() > 0) {
        c1 = s.charAt(0);
      }  
    }
    return c1;
  }
  
  /** 
  * Testa se Object contém um dado (algo).
  *
  * @return     boolean True, se estiver vazio, ou falso em caso contrário.
  */
  public static boolean isEmpty(Object o) {
    // Only null counts as empty; an empty string returns false.
    return(o == null);
  }

  /**
  * Pega o primeiro token do que tem no buffer usando o default de delimitadores.
  *
  * @param      Object o
  * @return     String Resultado da operação.
  * @see getTail
  * @see #delimiters
  */
  public static String getHead(Object o) {
    return (getHead(o, delimiters));
  }

  /**
  * Pega o primeiro token do que tem no buffer usando o delimitador expresso no parâmetro.
  *             null resulta em null.
  *             "" resulta no primeiro caractere.
  *
  * @param      Object o
  * @param      String delimitador Expressão regular dos delimitadores.
  * @return     String Resultado da operação.
  * @see getTail
  * @see #delimiters
  */
  public static String getHead(Object o, String delimitador) {
    String s = null;
    String[] p = null;
    setError(0);
  
    if(o != null) {
      if(delimitador != null) {
        // The delimiter is a regex. With the default set, "12;34" splits to ["12","34"], so the
        // head is "12".
        p = getString(o).split(delimitador);

        if(p != null && p.length > 0) {
          // With an empty pattern and a single piece, only the first character is kept.
          if(p.length == 1 && p[0].length() > 0 && delimitador.length() == 0) {
            s = "" + p[0].charAt(0);
          } 
          else {
            s = p[0];
            s = s.trim();
          }
        }
      }
    }
    return s;
  }

  /**
  * Pega o restante após o primeiro token do que tem no buffer usando o default de delimitadores.
  *
  * @param      Object objeto
  * @return     String resultado da operação.
  * @see getHead
  * @see #delimiters
  */
  public static String getTail(Object o) {
    return (getTail(o, delimiters));
  }

  /**
  * Pega o restante após o primeiro token do que tem no buffer usando o delimitador expresso no parâmetro.
  *
  * @param      String delimitador Expressão regular dos delimitadores.
  * @return     String resultado da operação.
  * @see getTail
  * @see #delimiters
  */
  public static String getTail(Object o, String delimitador) {
    String tail = null;
    String[] p = null;
    setError(0);
  
    if(o != null) {
      String s = getString(o);
      // A null delimiter is not guarded on this path, unlike getHead.
      if(delimitador.equals("")) {
        s = s + " ";
        p = s.split(" ");
      }
      else { 
        p = s.split(delimitador);  
      }
      
      if(p != null) {
        int n = p.length;
        
        if(n > 1) { // pegar somente o tail
          // Only one delimiter character is skipped after the head, and trim removes leftover
          // spaces. For "ab, cd" this gives substring(3) = " cd", which becomes "cd".
          tail = s.substring((p[0]).length() + 1);
        } 
        else if(n == 1) {
          String s2 = p[0].trim(); 
          // With the empty delimiter and one word, the tail is the word minus its first char:
          // "abc" gives "bc".
          if((delimitador.equals("")) && (s2 != null) && (s2.length() > 1)) { 
            // pegar somente um resto de palavra  
            int m = s2.length();  
            tail = "";
            for(int i = 1;i < m;i++)
              tail = tail + s2.charAt(i);
          } 
        }
      }
      
    }

    if(tail != null) {
      // A null tail (no text after the head) stays null.
      tail = tail.trim();
    }
  
    return tail;
  }
/**
  * Verifica se ainda tem algum token a consumir.
  * @param      Object o bject
  * @return     boolean True, se sim, ou False, se não tem mais.
  * @see next
  * @see #delimiters
  */
  public static boolean hasNext(Object o) {
    return (hasNext(o, delimiters));
  }

  /**
  * @param      String delimitador Expressão regular dos delimitadores.
  * @return     boolean True, se sim, ou False, se não tem mais.
  * @see next
  * @see #delimiters
  */
  public static boolean hasNext(Object o, String delimitador) {
    boolean b = false;
    String[] p = null;
    int i = 0;
    setError(0);

    if(o != null) { 
      // A null delimiter throws here instead of returning false.
      p = getString(o).split(delimitador);
      if(p != null) {
        i = p.length;
      }
    }

    // The result is true whenever the split yields at least one piece, so any non-null object
    // counts as having a token.
    if(i > 1) b = true;
    else if(i >= 1) b = true;

    return b;
  }

  
  /**
  * Retorna o primeiro token.
  *
  * @param      Object o Object
  * @return     String resultado da operação.
  * @see hasNext
  * @see #delimiters
  */
  public static String next(Object o) {
    return (next(o, delimiters));
  }

  /**
  * Retorna o primeiro token, usando o delimitador.
  *
  * @param      String delimitador Expressão regular dos delimitadores.
  * @return     String resultado da operação.
  * @see hasNext
  * @see #delimiters
  */
  public static String next(Object o, String delimitador) {
    String s = null;
    String[] p = null;
    int i = 0;
    setError(0);

    if(o != null) {
      p = getString(o).split(delimitador);
      if(p != null) {
        i = p.length;
      }
    }
    
    
    if(i >= 1) {
      // Unlike getHead, the token is not trimmed. A leading delimiter gives an empty first token.
      s = p[0];
    }
    
    return s;
  }

  /**
  * Pega um double de dentro de Object.
  * @param      Object o Object
  * @return     double Resultado da operação: número contido em Object.
  *             Entretanto, se o buffer não tem nenhum número, ou ele
  *             está vazio, o retorno será zero (0).
  * @see #getint
  * @see #getString
  */
  public static double getdouble(Object o) {
    double d = 0;
    setError(0);

    if(o != null) {
      String s = getString(o).trim();
      if(s.equals("null") || s.length() <= 0) {
        return d;
      }      

      try {
        // This accepts Java double syntax with '.' as decimal separator. "3,5" fails with error 2
        // and returns 0.
        d = Double.parseDouble(s);
      } 
      catch(NumberFormatException nfe) {
        setError(2);
      }
    }
    return d;
  }

  /**
  * Pega um int de dentro de Object. Se Object for null ou houver problemas no string contido em Object, o retorno será zero (0).
  * @param      Object o Object
  * @return     int Parte inteira de um Object
  * @see #getdouble
  * @see #getString
  */
  public static int getint(Object o) {
    int i = 0;
    setError(0);

    if(o != null) {
      String s = getString(o).trim();
      if(s.equals("null") || s.length() <= 0) {
        return i;
      }      
	
      try {
        // Decimals fail here: "12.5" sets error 3 and returns 0. Surrounding spaces were already
        // trimmed, so " 42 " gives 42.
        i = Integer.parseInt(s);
      } 
      catch(NumberFormatException nfe) {
        setError(3);
      }	
    }
    return i;
  }

  /**
  * Pega um String de dentro de Object.
  * 
  * @param      Object Object
  * @return     String O resultado da operação do string contido em Object.
  */
  public static String getString(Object o) {
    // String concatenation turns null into the text "null", which is why the parsers test for that
    // literal.
    return "" + o;
  }
  
  /**
  * Lê uma linha inteira através do SIN.
  * @return     String A entrada através do SIN
  * @see readint
  * @see readchar
  * @see readdouble
  * @see readboolean
  * @see readString
  * @see readInteger
  * @see readCharacter
  * @see readBoolean
  * @see readDouble
  */
  public static String readln() {
    String s = "";
    JOptionPane jop = new JOptionPane();
    setError(0);
  
    try {
      if(withWindow)  {
        // Pressing Cancel in the dialog returns null, which is passed back to the caller
        // unchanged.
        s = jop.showInputDialog(null, "");
      } 
      else {
        // Input is read byte by byte, and each byte becomes one char, so multi-byte characters
        // arrive as separate chars.
        char c = (char) System.in.read();

        s = "";
        // Casting -1 (end of stream) to char gives 0xFFFF, so the 0xFFFF test is what ends the
        // loop at end of input.
        while((c != -1) && (c != 0xFFFF)) {
          if(c == '\n' || c == '\r') {
            // On Windows a line ends with "\r\n". Consuming the '\n' here keeps the next call from
            // seeing an empty line.
            if(System.getProperty("os.name").toLowerCase().indexOf("win") >= 0) {
              if(c == '\r') {
                c = (char) System.in.read();
              }	
            }  
            // 0xFFFF is reused as the exit marker, so the line ends without appending the newline.
            c = 0xFFFF;
          } 
          else {
            s = s + c;
            c = (char) System.in.read();
          }	
        }
        // On the interactive console this drops whatever was typed ahead after the line; a file or
        // pipe keeps its next lines. available() is only an estimate of the pending bytes.
        if(System.in == in && System.console() != null)
          System.in.skip(System.in.available());
      }
    } 
    catch(Exception e) {
      // Any exception returns the text collected so far (possibly "") with error 4.
      setError(4);
    }

    return s;
 }

  /**
  * Imprime a mensagem, fica parado para entrada através do SIN, e captura uma linha inteira.
  *
  * @param      String Parâmetro da <b>entrada.</b>
  * @return     String A entrada <b>(s)</b> através do SIN, até o Enter final.
  * @see readint
  * @see readchar
  * @see readdouble
  * @see readboolean
  * @see readString
  * @see readInteger
  * @see readCharacter
  * @see readBoolean
  * @see readDouble
  */
  public static String readln(String msg) {
    String s = "";
    JOptionPane jop = new JOptionPane();
    setError(0);

    try {
      if(withWindow) {
        // The dialog shows the message as its prompt; on the console the message is printed before
        // reading.
        s = jop.showInputDialog(null, msg);
      } 
      else {
        print(msg);
        s = readln();
      }
    } 
    catch(Exception e) {
      setError(4);
    }
  
    return s;
  }

  /**
  * Entrada padrão de boolean através do SIN, exibindo antes a mensagem.
  *
  * @return boolean A entrada através da <b>tecla de controle</b>.
  * @see readint
  * @see readchar
  * @see readdouble
  * @see readboolean
  * @see readString
  * @see readInteger
  * @see readCharacter
  * @see readBoolean
  * @see readDouble
  */
  public static boolean readboolean(String msg) {
    boolean b = false;
    String s = "";
    JOptionPane jop = new JOptionPane();
    setError(0);
	
    try {
      if(withWindow) {
	    // The dialog path uses getboolean rules, which are case-insensitive and also accept
	    // "0"/"FALSE".
	    b = getboolean(jop.showInputDialog(null, msg));
      } 
	  else {
        print(msg);
        b = false;
    	s = readln();
        // The console path matches exactly "true", "T" or "1", case-sensitive. Anything else, e.g.
        // "TRUE", gives false without error.
        if(s.equals("true") || s.equals("T") || s.equals("1")) {
          b = true;
        } 
      }
    } 
    catch(Exception e) {
      setError(5);
    }

    return b;
  }

  /**
  * Entrada padrão de char através do SIN, exibindo antes a mensagem.
  * Caso seja digitada uma <b>string</b>, toma-se o <b>primeiro caractere</b>.
  *
  * @param      String exibe uma mensagem antes da entrada.
  * @return     char A entrada através da <b>tecla de controle</b>.
  * @see readln
  * @see readint
  * @see readchar
  * @see readdouble
  * @see readboolean
  * @see readString
  * @see readInteger
  * @see readCharacter
  * @see readBoolean
  * @see readDouble
  */
  public static char readchar(String msg) {
    char c = ' ';
    String s = "";
    JOptionPane jop = new JOptionPane();
    Scanner i = new Scanner(sin());
    setError(0);

    try {
      if(withWindow) {
        do {
    	  // Cancel returns null, and the resulting exception is caught below and reported as error
    	  // 6.
    	  s = jop.showInputDialog(null, msg);
        } while (s.length() == 0); 
      } 
	  else {
        print(msg);
        do {
          // Scanner.next() skips whitespace and reads a whole token; only its first char is
          // returned.
          s = i.next();
        } while (s.length() == 0);
      }

      // From a file or pipe the Scanner reads sin() a byte at a time, so it takes only the token
      // and the blank after it, and later reads see the rest; on the console the rest of the typed
      // line is dropped with the Scanner.
      c = s.charAt(0);
    } 
    catch(Exception e) {
      setError(6);
    }

    return c;
  }
  
  /**
  * Captura um double através do SIN. Caso seja digitada uma string, o retorno será 0.00
  *
  * @return     double A entrada através da <b>tecla de controle</b>.
  * @see #readln
  * @see #readint
  * @see #readchar
  * @see #readdouble
  * @see #readboolean
  * @see #readString
  * @see #readInteger
  * @see #readCharacter
  * @see #readBoolean
  * @see #readDouble
  */
  public static double readdouble(String msg) {
    double d = 0;
    JOptionPane jop = new JOptionPane();
    Scanner i = new Scanner(sin());
    // The English locale makes '.' the decimal separator for nextDouble, whatever the default
    // locale is.
    i.useLocale(Locale.ENGLISH); // para usar ponto no lugar da vírgula
    setError(0);

    try {  
      if(withWindow) {
        d = getdouble(jop.showInputDialog(null, msg));
      } 
      else {
        print(msg);
        // Non-numeric input throws InputMismatchException, which is reported as error 7 with
        // result 0.
        d = i.nextDouble();
      }  
    } 
    catch(Exception e) {
      setError(7);
    }

    return d;
  }

  /**
  * Captura um tipo int através do SIN, exibindo antes a mensagem.
  * 
  * @return     int A entrada através da <b>tecla de controle</b>.
  * @see #readln
  * @see #readint
  * @see #readchar
  * @see #readdouble
  * @see #readboolean
  * @see #readString
  * @see #readInteger
  * @see #readCharacter
  * @see #readBoolean
  * @see #readDouble
  */
  public static int readint(String msg) {
    int i = 0;
    JOptionPane jop = new JOptionPane();
    Scanner c = new Scanner(sin());
    setError(0);

    try {
      if(withWindow) {
        i = getint(jop.showInputDialog(null, msg));
      } 
      else {
        print(msg);
        // Non-integer input, e.g. "3.5", throws and is reported as error 8 with result 0.
        i = c.nextInt();
      }  
    } 
    catch(Exception e) {
      setError(8);
    }

    return i;
  }

  /**
  * Captura uma string até o primeiro caractere em branco. Por exemplo, se for digitado "ola mundo",
  *         o String retornado será "ola", com o espaço em branco delimitando o tamanho do mesmo.
  *
  * @return     String A entrada através da <b>tecla de controle</b>.
  * @see #readln
  * @see #readint
  * @see #readchar
  * @see #readdouble
  * @see #readboolean
  * @see #readString
  * @see #readInteger
  * @see #readCharacter
  * @see #readBoolean
  * @see #readDouble
  */
  public static String readString(String msg) {
    String s = "";
    JOptionPane jop = new JOptionPane();
    Scanner i = new Scanner(sin());
    setError(0);

    try { 
      if(withWindow) {
        s = jop.showInputDialog(null, msg);
        // The dialog path keeps the text up to the first space, to match Scanner.next() on the
        // console.
        int ind = s.indexOf(' ');
        
        if(ind > -1) {
          s = s.substring(0, ind);
        }  
      } 
      else {
        print(msg);
        s = i.next();
      }
    } 
    catch(Exception e) {
      setError(9);
    }

    return s;
  }

  /**
  * Captura um Integer através do SIN. Caso seja digitada uma string, o resultado será 0.
  *
  * @return     Integer A entrada através da <b>tecla de controle</b>.
  * @see #readln
  * @see #readint
  * @see #readchar
  * @see #readdouble
  * @see #readboolean
  * @see #readString
  * @see #readInteger
  * @see #readCharacter
  * @see #readBoolean
  * @see #readDouble
  */
  public static Integer readInteger(String msg) {
    // The int is autoboxed, so a failed read yields Integer 0, not null.
    return readint(msg);
  }

  /**
  * Captura um Double através do SIN. Caso seja digitada uma string, o resultado será 0.0.
  * 
  * @return     Double A entrada através da <b>tecla de controle</b>.
  * @see #readln
  * @see #readint
  * @see #readchar
  * @see #readdouble
  * @see #readboolean
  * @see #readString
  * @see #readInteger
  * @see #readCharacter
  * @see #readBoolean
  * @see #readDouble
  */
  public static Double readDouble(String msg) {
    return readdouble(msg);
  }

  /**
  * Entrada padrão de char através do SIN. Caso seja digitada uma string, toma-se o
  *         primeiro caractere.
  *
  * @return     Character A entrada através da <b>tecla de controle</b>.
  * @see #readln
  * @see #readint
  * @see #readchar
  * @see #readdouble
  * @see #readboolean
  * @see #readString
  * @see #readInteger
  * @see #readCharacter
  * @see #readBoolean
  * @see #readDouble
  */
  public static Character readCharacter(String msg) {
    return readchar(msg);
  }

  /**
  * Entrada de boolean através do SIN.
  * 
  * @return     Boolean A entrada através da tecla de controle.
  * @see #readln
  * @see #readint
  * @see #readchar
  * @see #readdouble
  * @see #readboolean
  * @see #readString
  * @see #readInteger
  * @see #readCharacter
  * @see #readBoolean
  * @see #readDouble
  */
  public static Boolean readBoolean(String msg) {
    return readboolean(msg);
  }
  
 
  /**
  * Entrada padrão de boolean através do SIN (Shell INput, definido na classe System).
  *
  * @return     boolean A entrada através da <b>tecla de controle</b>.
  * @see #readln
  * @see #readint
  * @see #readchar
  * @see #readdouble
  * @see #readboolean
  * @see #readString
  * @see #readInteger
  * @see #readCharacter
  * @see #readBoolean
  * @see #readDouble
  */
  public static boolean readboolean() {
    return readboolean("");
  }

  /**
  * Entrada padrão de char através do SIN.
  *
  * @return     char A entrada através da <b>tecla de controle</b>.
  * @see #readln
  * @see #readint
  * @see #readchar
  * @see #readdouble
  * @see #readboolean
  * @see #readString
  * @see #readInteger
  * @see #readCharacter
  * @see #readBoolean
  * @see #readDouble
  */
  public static char readchar() {
    return readchar("");
  }

  /**
  * Entrada padrão de double através do SIN.
  *
  * @return     double A entrada através da <b>tecla de controle</b>.
  * @see #readln
  * @see #readint
  * @see #readchar
  * @see #readdouble
  * @see #readboolean
  * @see #readString
  * @see #readInteger
  * @see #readCharacter
  * @see #readBoolean
  * @see #readDouble
  */
  public static double readdouble() {
    return readdouble("");
  }

  /**
  * Entrada padrão inteiro através do SIN.
  *
  * @return     int A entrada através da <b>tecla de controle</b>.
  * @see #readln
  * @see #readint
  * @see #readchar
  * @see #readdouble
  * @see #readboolean
  * @see #readString
  * @see #readInteger
  * @see #readCharacter
  * @see #readBoolean
  * @see #readDouble
  */
  public static int readint() {
   return readint("");
  }

  /**
  * Entrada de String através do SIN.
  *  
  * @return     String A entrada através da <b>tecla de controle</b>.
  * @see #readln
  * @see #readint
  * @see #readchar
  * @see #readdouble
  * @see #readboolean
  * @see #readString
  * @see #readInteger
  * @see #readCharacter
  * @see #readBoolean
  * @see #readDouble
  */
  public static String readString() {
    return readString("");
  }
  
  /**
  * Entrada padrão de Integer através do SIN.
  *
  * @return     Integer A entrada através da <b>tecla de controle</b>.
  * @see #readln
  * @see #readint
  * @see #readchar
  * @see #readdouble
  * @see #readboolean
  * @see #readString
  * @see #readInteger
  * @see #readCharacter
  * @see #readBoolean
  * @see #readDouble
  */
  public static Integer readInteger() {
    return readint();
  }

  /**
  * Entrada padrão de Double através do SIN.
  *
  * @return     Double A entrada através da <b>tecla de controle</b>.
  * @see #readln
  * @see #readint
  * @see #readchar
  * @see #readdouble
  * @see #readboolean
  * @see #readString
  * @see #readInteger
  * @see #readCharacter
  * @see #readBoolean
  * @see #readDouble
  */
  public static Double readDouble() {
    return readdouble("");
  }

  /**
  * Entrada padrão de Character através do SIN.
  *
  * @return     Character A entrada através da <b>tecla de controle</b>.
  * @see #readln
  * @see #readint
  * @see #readchar
  * @see #readdouble
  * @see #readboolean
  * @see #readString
  * @see #readInteger
  * @see #readCharacter
  * @see #readBoolean
  * @see #readDouble
  */
  public static Character readCharacter() {
    return readchar("");
  }

  /**
  * Entrada padrão de Boolean através do SIN.
  *
  * @return     Boolean A entrada através da <b>tecla de controle</b>.
  * @see #readln
  * @see #readint
  * @see #readchar
  * @see #readdouble
  * @see #readboolean
  * @see #readString
  * @see #readInteger
  * @see #readCharacter
  * @see #readBoolean
  * @see #readDouble
  */
  public static Boolean readBoolean() {
    return readboolean("");
  }
  
    /**
  * Entrada de dados formatada gui simples baseada no scanf do C.
  * @param      String Formato desejado:
  * <br>%ls para String Line
  * <br>%s para String
  * <br>%b para Boolean
  * <br>%c para Char  
  * <br>%f para Double 
  * <br>%sf para Float
  * <br>%i para Integer
  * <br>%d para Integer
  * <br>%ld para Long
  * <br>%x para Integer
  * <br>%sd para Byte
  * @return     Object Retorno do scanf formatado
  * @see readln
  * @see readint
  * @see readchar
  * @see readdouble
  * @see readboolean
  * @see readString
  * @see readInteger
  * @see readCharacter
  * @see readDouble
  */ 
  public static Object scanf(String formato) {
	// The format is chosen by its ending; any text before the specifier is printed as the prompt.
	// No error code is set on any path.
	Object s = "";
	int tam = formato.length();
	if(formato.equals("%ls") || formato.endsWith("%ls")) {
	  if(formato.endsWith("%ls")) {
	    // "Idade: %ls" has length 10, so substring(0, 7) prints "Idade: ".
	    String prompt = formato.substring(0, tam - 3);
	    print(prompt);
	  }
	  try {
	    s = readln(); // ACEITA ESPAÇOS
	  } 
	  catch(Exception e) {
        s = 0;
	  }  
	} else if(formato.equals("%s") || formato.endsWith("%s")) {
	  if(formato.endsWith("%s")) {
	    String prompt = formato.substring(0, tam - 2);
	    print(prompt);
	  }
	  try {
        String msg = readln();
	    // "%s" reads the whole line, spaces included, like "%ls".
	    s = new String(msg);
	  } 
	  catch(Exception e) {
        s = "";
	  }
	} else if(formato.equals("%b") || formato.endsWith("%b")) { // casos booleanos
	  if(formato.endsWith("%b")) {
	    String prompt = formato.substring(0, tam - 2);
        print(prompt);
	  }
	  try {
        // parseBoolean never throws: only "true", in any case, gives true, and everything else
        // gives false.
        s = Boolean.parseBoolean(readln());
	  } 
	  catch(Exception e) {
        s = false;
	  }  
	} else if(formato.equals("%c") || formato.endsWith("%c")) { // casos caracteres
	  if(formato.endsWith("%c")) {
	    String prompt = formato.substring(0, tam - 2);
        print(prompt);
      }  
      try {
        // An empty line makes charAt(0) throw, so '_' is returned.
        s = readln().charAt(0);
	  } 
	  catch(Exception e) {
        s = '_';
	  }  
	} else if(formato.equals("%f") || formato.equals("%e") || formato.endsWith("%f")) { // casos double
	  if(formato.endsWith("%f")) {
	    String prompt = formato.substring(0, tam - 2);
        print(prompt);
      }
      try {
        s = Double.parseDouble(readln());
	  } 
	  catch(Exception e) {
        s = 0.0d;
	  }
	} else if(formato.equals("%sf") || formato.endsWith("%sf")) { // casos float
	  if(formato.endsWith("%sf")) {
	    String prompt = formato.substring(0, tam - 3);
        print(prompt);
      }
      try {
       s = Float.parseFloat(readln());
      } 
      catch(Exception e) {
        s = 0.0f;
      } 
	} else if(formato.equals("%d") || formato.equals("%i") || formato.equals("%x") || formato.endsWith("%d") || formato.endsWith("%i") || formato.endsWith("%x")) { // casos inteiros
	  if(formato.endsWith("%d") || formato.endsWith("%i") || formato.endsWith("%x")) {
	    String prompt = formato.substring(0, tam - 2);
		print(prompt);
	  }
	  try {
        // "%x" is parsed in base 10 like "%d"; hexadecimal text such as "ff" gives 0.
        s = Integer.parseInt(readln());
	  } 
	  catch(Exception e) {
        s = 0;
	  }  
    } else if(formato.equals("%ld") || formato.endsWith("%ld")) { // casos inteiros longos
	  if(formato.endsWith("%ld")) {
	    String prompt = formato.substring(0, tam - 3);
		print(prompt);
	  }
	  try {
        s = Long.parseLong(readln()); 
	  } 
	  catch(Exception e) {
        s = 0l;
	  }  
	} else if(formato.equals("%sd") || formato.endsWith("%sd")) { // casos byte
	  if(formato.endsWith("%sd")) {
	    String prompt = formato.substring(0, tam - 3);
	    print(prompt);
	  }
	  try {
        s = Byte.parseByte(readln());	  
	  } 
	  catch(Exception e) {
        // On failure this yields an Integer 0, not a Byte, so callers casting to Byte must expect
        // that.
        s = 0;
	  }  
    } else {
	  // An unknown format reads nothing and returns null.
	  s = null;
	}
	return s;
  }
  
  // GERENCIA DE SAÍDA
  
  /**
  * Mostra uma mensagem String na saída-padrão via SOUT. (Sting Output)
  * 
  * @param      String s String a ser exibida.
  * @see print
  * @see println
  * @see printf
  */
  public static void print(String s) {
    JOptionPane jop = new JOptionPane();
    PrintStream ps = null;
 
    if(s != null) {
      try {
        if (withWindow) {
          setError(0);
          jop.showMessageDialog(null, s);
        } 
        else {
          // The wrapper encodes text with the chosen charset before passing bytes to System.out.
          // It is not closed, because closing it would close System.out too.
          ps = new PrintStream(System.out, true, charset);
          ps.print(s);
        }
      } 
      catch(Exception e) {
        setError(10);
      }
    }
  }

  /**
  * Mostra uma mensagem booleana na saída-padrão via SOUT.
  * 
  * @param      boolean b. Booleano a ser exibido em tela.
  * @see print
  * @see println
  * @see printf
  */
  public static void print(boolean b) {
    print("" + b);    
  }

  /**
  * Imprime uma mensagem char na saída-padrão via SOUT.
  * 
  * @param      char c. Caractere a ser mostrado em tela.
  * @see print
  * @see println
  * @see printf
  */
  public static void print(char c) {
    print("" + c);    
  }

  /**
  * Imprime um double na saída-padrão via SOUT.
  * 
  * @param      double d. Double a ser mostrado em tela.
  * @see print
  * @see println
  * @see printf
  */
  public static void print(double d) {
    print("" + d);    
  }

  /**
  * Imprime um inteiro na saída-padrão via SOUT.
  * 
  * @param      int i. Inteiro a ser mostrado em tela.
  * @see print
  * @see println
  * @see printf
  */
  public static void print(int i) {
    print("" + i);    
  }

  /**
  * Imprime uma mensagem com formato na saída-padrão de pende dos argumentos passados.
  * 
  * @param      String format, Object... args
  * @see print
  * @see println
  * @see printf
  */
  public static void printf(String format, Object... args) {  // caso de uso: IO.PRINTF("HE %d Y\n", i)
    JOptionPane jop = new JOptionPane();
    PrintStream ps = null;
    
    if(format != null) {
      if(format.length() != 0) {
        try {
          if (withWindow) {
            setError(0);
            // The dialog shows the already formatted text, so format errors are reported as error
            // 10 on both paths.
            jop.showMessageDialog(null, String.format(format, args));
          } 
          else {
            // An empty or null format prints nothing and leaves the error code unchanged.
            ps = new PrintStream(System.out, true, charset);
            ps.printf(format, args);         
          }
        } 
        catch(Exception e) {
          setError(10);
        }
      }
    }   
  }

  /**
  * Imprime uma mensagem String na saída-padrão com println.
  * 
  * @param      String s
  * @see print
  * @see println
  * @see printf
  */
  public static void println(String s) {
      JOptionPane jop = new JOptionPane();
    PrintStream ps = null;

    if(s != null) {
      try {
        if (withWindow) {
          setError(0);
          jop.showMessageDialog(null, s);
        } 
        else {
          ps = new PrintStream(System.out, true, charset);
          ps.println(s);         
        }
      } 
      catch(Exception e) {
        setError(10);
      }  
    }    
  }

  /**
  * Imprime uma mensagem booleana na saída-padrão com println.
  * 
  * @param      boolean b
  * @see print
  * @see println
  * @see printf
  */
  public static void println(boolean b) {
    println("" + b);    
  }

  /**
  * Imprime uma mensagem char na saída-padrão com println.
  * 
  * @param      char c
  * @see print
  * @see println
  * @see printf
  */
  public static void println(char c) {
    println("" + c);    
  }

  /**
  * Imprime um double na saída-padrão com println.
  * 
  * @param      double d
  * @see print
  * @see println
  * @see printf
  */
  public static void println(double d) {
    println("" + d);    
  }

  /**
  * Imprime um inteiro na saída-padrão com println.
  * 
  * @param      int i
  * @see print
  * @see println
  * @see printf
  */
  public static void println(int i) {
    println("" + i);    
  }

  /**
  * Imprime cada argumento precedido de tabulação e, ao final, uma quebra de linha.
  *
  * @param      Object... arg0 
  * @see print
  * @see println
  * @see printf
  */
  public static void println(Object... arg0) {
    // Every argument, including the first, is preceded by a tab.
    for(Object s: arg0)
      print("\t" + s);
    println();
  }
  
  /**
  * Imprime uma quebra de linha.
  * @see print
  * @see println
  * @see printf
  */
  public static void println() {
    // "\r\n" is written on every OS, not the platform line separator.
    print(NEWLINE);
  }
  
  /**
  * Faz detecção se versão de OS é Windows ou não.
  */
  private static boolean isWindows() {
    // OS is a static field initialised at class load, so it is set before this can run.
    return (OS.toLowerCase().indexOf("win") >= 0);
  }

  /**
  * Nome do Sistema Operacional.
  */
  private static String OS = System.getProperty("os.name").toLowerCase();

  /**
  * Separador de linha do Sistema Operacional.
  */
  private static String OSnewline = System.getProperty("line.separator");
  
  /**
  * Mostra uma mensagem e pausa até o Enter.
  * 
  */
  public synchronized static void pause(String s) {
    JOptionPane jop = new JOptionPane();
    
    BufferedReader readed = new BufferedReader(new InputStreamReader(System.in));
    PrintStream ps = null;
    int os_counter = 0;
    Console c = System.console (); // null sem console interativo
    char[] ca = null;
    
    try {
      setError(0);

      if (withWindow) {
        jop.showMessageDialog(null, "Press OK to continue.");
      } 
      else {
        ps = new PrintStream(System.out, true, charset);
        ps.println(s);

        // Without an interactive console, this polls 100 times at 200 ms, so it waits at most 20
        // seconds.
        if(c != null) {
          // readPassword waits for Enter without echoing what is typed.
          ca = c.readPassword();
        }
        else {
          // espera até 20 segundos por uma entrada
          while(!readed.ready() && os_counter < 100) {
            Thread.sleep(200);
            os_counter++;
         }

         if(readed.ready()) {
           // readln takes just this line, where readed would read ahead and drop the next ones.
           s = readln();
         }  
       }  
     } 
   }
   catch(Exception e) {
     setError(4);
   }  
  }

  /**
  * Pausa a execução pelo número de milissegundos indicado.
  * 
  */
  public synchronized static void pause(int t) {
    // Both pause methods are static synchronized, so a sleep here blocks other threads that call
    // pause(String) for the whole interval.
    try {
       Thread.sleep(t);
     }
     catch(InterruptedException ie) {
    }
  }
  
  /**
  * Faz uma pausa até o Enter ser pressionado.
  *
  */
  public static void pause() {
    pause("");
  }
  
  /**
  * Formata um double de acordo com o padrão desejado.
  *
  * @param      String s do padrão, double d a ser formatado.
  * @return     String O valor formatado.
  * @see print
  * @see println
  * @see printf
  */
  public final static String DEFAULT = ",##0.00";
  public final static String CURRENCY = "R$";
  public final static String PERCENT = "%";
  public static String format(String s, double d) {
    String saida = "";
    
    // An empty pattern uses DEFAULT. In an English locale, 1234.5 becomes "1,234.50"; symbols
    // follow the default locale.
    if(s.length() == 0) {
      s = DEFAULT;
    }
    
    if (s.equals(CURRENCY)) {
      // The currency is always Brazilian real formatting, whatever the default locale is.
      Locale ptBR = new Locale("pt", "BR");
      saida = NumberFormat.getCurrencyInstance(ptBR).format(d);
    } 
    else if (s.equals(PERCENT)) {
      // The value is a fraction: 0.25 becomes "25%".
      saida = NumberFormat.getPercentInstance().format(d);
    } 
    else {
      // Any other text is taken as a DecimalFormat pattern, and an invalid one throws
      // IllegalArgumentException to the caller.
      saida = new DecimalFormat(s).format(d);  
    }  
    return saida;
  }

  // TEST CASES
  
  protected static boolean assert_Status = false; 
  protected static boolean abort_Status = false;

  /**
  * ABILITA AS TESTAGENS DE CASOS
  */

  public static void assertON(){
    assert_Status = true;
  }

  /**
  * ABILITA SAIR QUANDO NÃO PODE CONTINUAR
  */
  public static void abortON(){
    abort_Status = true;
  }

  /**
  * DESABILITA SAIR QUANDO NÃO PODE CONTINUAR
  */
  public static void abortOFF() {
    abort_Status = false;
  }
  /**
  * DESABILITA TESTAGENS DE CASOS
  */
  public static void assertOFF() {
    assert_Status = false;
  }
  
  public static void assertTrue(boolean condition, String msg) { 
    // The message is printed when the condition is true, and only while asserts are on.
    if(assert_Status && condition) {
      print("\n" + msg);
	  if(abort_Status) {
        pause("Program aborted."); 
        // Aborting exits with status 0, after the pause.
        System.exit(0);
      }		
    }
  }

  public static void assertFalse(boolean condition, String msg) { 
    // This prints when the condition is false.
    assertTrue(!condition, msg);
  }

  // FIM: Test cases

// CONTROLE DE EXECUÇÃO
  /**
  * Encerra a execução do programa com código zero. Literalmente: exit(0).
  *
  * @see exit
  */
  public static void stopRun(){
    exit(0);
  }
  
  /**
  * Encerra a execução do programa com código zero. Literalmente: exit(0).
  * @see stopRun
  */
  public static void exit(){
    System.exit(0);
  }
  
  /**
  * Possibilita escolher o código de saída da execução.
  *
  * @param      int c código de saída do programa
  * @see stopRun
  */
  public static void exit(int c){
    System.exit(c);
  }
// FIM: Controle de Interface e Execução
//
//
// GERENCIA DE DEBUG
  protected static boolean debug_Status = false;

  /**
  * Habilita a gerência de debug.
  * @see debugOFF
  * @see debug
  */
  public static void debugON() {
    debug_Status = true;
  }
  
  /**
  * Desabilita a gerência de debug.
  * @see debugON
  * @see debug
  */
  public static void debugOFF() {
    debug_Status = false;
  }
  
  /**
  * Exibe um valor de variável em tela.
  * @param   condition Expressão booleana.
  * @param   msg Mensagem a ser exibida para revisão do debug.
  * @see debugON
  * @see debugOFF
  */
  public static void debug(boolean condition, String msg) {
    if(debug_Status && condition) {
    	print("\n" + msg);
    }
  }
// FIM: GERÊNCIA DE DEBUG

// GERÊNCIA DE ERROS INTERNOS
  /**
  * Número de erros no programa a partir da última vez que a função reset foi chamada.
  * @see errorReset
  * @see errorReport
  * @see errorTotalNumberReport
  */
  private static int errorNumber = 0; 
  private static int errorTotalNumber = 0; 
  private static int errorLineNumber = 0;
  private static String errorMethodName = "";
  private static String errorClassName = "";
  private static String errorFullClassName = "";

  /**
  * Compara os conteúdos de dois objetos.
  * Por padrão Obejct é a classe mãe de todas as classes em JAVA.
  * @return		  boolean True, se iguais, ou False, se diferentes.
  * @see errorReset
  * @see errorReport
  * @see errorTotalNumberReport
  */
  public static boolean equals(Object v, Object w) { 
    boolean flagEqual = false;
    int p = 0;
    // The same reference, including both null, counts as equal.
    if(v == w) {
      flagEqual = true;
    }
    else if (v == null || w == null || v.getClass() != w.getClass() || !(v+"").equals(w+"")) { 
      flagEqual = false;
    } 
    else {
      flagEqual = true;
    }
    // guarda o número da linha do teste
    errorMethodName = Thread.currentThread().getStackTrace()[2].getMethodName();
    // Frame 0 is getStackTrace and frame 1 is this method, so index 2 is the caller being
    // recorded.
    errorFullClassName = Thread.currentThread().getStackTrace()[2].getClassName();
    //
    p = errorFullClassName.lastIndexOf('.')+1; // remove o nome do pacote
    // For "pkg.Sub.Test" p is 8, giving "Test"; without a package p is 0 and the whole name is
    // kept.
    errorClassName = errorFullClassName.substring(p); 
    errorLineNumber = Thread.currentThread().getStackTrace()[2].getLineNumber();
    
    // The location is recorded on every call, so the reports show the most recent comparison, pass
    // or fail.
    errorTotalNumber++;
    if (!flagEqual) {
      errorNumber++;
    }
    return flagEqual; 
  }
  
  /**
  * Testa se equals detectou erro
  * @return		  boolean True, se ocorreu erro, ou False, se não.
  * @see errorReset
  * @see errorNumberReport
  */
  public static boolean errorReport() { 
    return (errorNumber != 0);
  }
  
  /**
  * Número de erros no programa a partir da última vez que a função reset foi chamada.
  * @return int Quantidade de erros detectados.
  * @see #errorReset
  */
  public static int errorNumberReport() {
    return errorNumber;
  }
  
  /**
  * Número de testes no programa a partir da última vez que a função reset foi chamada.
  * @return int Número de testes feitos.
  * @see #errorReset
  */
  public static int errorTotalNumberReport() {
    return errorTotalNumber;
  }
    
  /**
  * Número de linha do último erro.
  *
  * @return int Número da linha do último erro detectado.
  * @see #errorReset
  * @see #errorReport
  * @see #errorTotalNumberReport
  */  
  public static int errorLineNumberReport() {
    return errorLineNumber;
  }
  
  /**
  * Nome do método do último erro.
  *
  * @return String Nome do método onde ocorreu o último erro detectado.
  * @see #errorReset
  * @see #errorReport
  * @see #errorTotalNumberReport
  */  
  public static String errorMethodNameReport() {
    return errorMethodName;
  } 
  
    /**
  * Nome da classe do último erro.
  *
  * @return String Nome da classe onde ocorreu o último erro detectado.
  * @see #errorReset
  * @see #errorReport
  * @see #errorTotalNumberReport
  */  
  public static String errorClassNameReport() {
    return errorClassName;
  }
  
    /**
  * Nome da classe completa do último erro.
  *
  * @return String Nome da classe completa onde ocorreu o último erro detectado.
  * @see #errorReset
  * @see #errorReport
  * @see #errorTotalNumberReport
  */  
  public static String errorFullClassNameReport() {
   return errorFullClassName;
  }  
  
    /**
  * Número da linha e o nome do método do último erro.
  *
  * @return String Número da linha e o nome do método onde ocorreu o último erro detectado.
  * @see #errorReset
  * @see #errorReport
  * @see #errorTotalNumberReport
  */    
  public static String errorReportMsg() {
     return errorFullClassName + "." + errorMethodName + ":" + errorLineNumber; 
  }
    /**
  * Número de erros e testes.
  *
  * @return String A mensagem de quantidade de erros e testes.
  * @see #errorReset
  * @see #errorReport
  * @see #errorNumberReport
  */    
  public static String errorTotalReportMsg() {
     return errorNumber + "/" + errorTotalNumber;
  } 
  
  /**
  * Coloca o número de erros em zero, ou seja, reseta os erros.
  * @see errorNumberReport
  */
  public static void errorReset() {
    // Counters and location are cleared together, so errorTotalReportMsg starts again from "0/0".
    errorNumber = 0;
    errorTotalNumber = 0;
    errorLineNumber = 0;
    errorMethodName = "";
    errorClassName = "";
    errorFullClassName = "";
  }
// FIM: GERÊNCIA DE ERROS INTERNOS

// GERÊNCIA DA SAÍDA
  
  /**
  * Limpa a tella de saida
  * @See cls
  */
  public static void clrscr() {
    try {
      // inheritIO makes cls clear the same console this JVM writes to, and waitFor blocks until it
      // finishes.
      if (System.getProperty("os.name").contains("Windows"))
        new ProcessBuilder("cmd", "/c", "cls").inheritIO().start().waitFor();
      else {
		new ProcessBuilder("clear").inheritIO().start().waitFor();
		println("\b\b\b\b\b\b");
      }  
    } 
    catch (IOException | InterruptedException e) {}
  }

  /**
  * Limpa a tella de saida
  */
  public static void cls() {
	// This writes 25 * 960 = 24000 lines, each holding a backspace.
	for(int i = 1; i <= 25*960; i++) 
      println("\b"); 
  }
  
  /**
  * Control do cursor sobre a tela.
  */
  public static void gotoxy(int x, int y) {
    // Movement is relative to the current output position: y newlines first, then x spaces.
    int linha = 0;
    // segundo parâmetro é reservado para a linha
    for (linha=1; linha<=y; linha++)
      println();
	// primeiro parâmetro é reservado para a coluna
    for(int cont = 1; cont <= x; cont++)
      print(" ");
  } 
// FIM: GERÊNCIA DA SAÍDA 
  
  // GERENCIA DATA E HORA
  
  /**
  * Data do sistema no formato dd/mm/yyyy.
  * @return     String data atual no formato dd/mm/aaaa.
  * @see getTime
  */
  public static String getDate() {
    String dia = "", mes = "", ano = "";
    
    Calendar hoje = Calendar.getInstance(); 
    hoje.setTime(new Date());
    dia = hoje.get(Calendar.DAY_OF_MONTH) + "";
    // Calendar months start at 0, so March (index 2) becomes "03".
    mes = (hoje.get(Calendar.MONTH) + 1) + "";
    ano = hoje.get(Calendar.YEAR) + "";

    if (dia.length() < 2)  dia = "0" + dia;
    if (mes.length() < 2)  mes = "0" + mes;

    return (dia + "/" + mes + "/" + ano);
  }

  /**
  * Hora do sistema no formato hh:mm:ss:sss
  * @return     String hora atual no formato hh:mm:ss:sss
  * @see getDate
  */
  public static String getTime() {
    String hora = "", minutos = "", segundos = "";
    String milesegundos = "";
    
    Calendar agora = Calendar.getInstance(); 
    agora.setTime(new Date());
    hora = agora.get(Calendar.HOUR_OF_DAY) + "";
    minutos = agora.get(Calendar.MINUTE) + "";
    segundos = agora.get(Calendar.SECOND) + "";
    milesegundos = agora.get(Calendar.MILLISECOND) + "";

    if (hora.length() < 2)  hora = "0" + hora;
    if (minutos.length() < 2)  minutos = "0" + minutos;
    if (segundos.length() < 2)  segundos = "0" + segundos;
    // Milliseconds are padded to three digits: 7 becomes "07" and then "007", and 45 becomes
    // "045".
    if (milesegundos.length() < 2)  milesegundos = "0" + milesegundos;
    if (milesegundos.length() < 3)  milesegundos = "0" + milesegundos;

    return (hora + ":" + minutos + ":" + segundos + ":" + milesegundos);
  }
  // FIM: GERENCIA DATA E HORA
  
  /**
  * Exibe a versão da classe e espera pelo Enter.
  */
  
  public static void main(String args[]) {
   // The version is printed through println, so the dialog mode and charset settings apply.
   println("IO - " + version());
   
   pause("Apertar ENTER para terminar.");
  }
}
