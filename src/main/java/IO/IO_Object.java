/*
 * Holds one value and shows each change to it in a Swing window. The constructor opens a frame
 * listing "line : value". It then blocks its caller until the pause dialog is answered. setValue
 * stores the new value and line, shows the change in a message dialog, and adds it as a new row in
 * the same frame.
 */
package IO;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

public class IO_Object {
    private Object value;
    private String name;
    private int line;
    String msg = "";

    private JFrame frame;
    private JPanel panel;
    private JLabel label;
    private JButton button;

    public IO_Object(int line, String name){
        this(line, name, null);
    }

    public IO_Object(int line, String name, Object value){
        this.value = value;
        this.line = line;
        this.name = name;
        
        panel = new JPanel();      
        label = new JLabel(line+" : "+value);
        label.setSize(label.getPreferredSize());

        // Zero rows with one column lets the grid grow without limit, so each label added later
        // becomes a new row below the previous one.
        panel.setLayout(new GridLayout(0,1));

        panel.add(label);

        JScrollPane pane = new JScrollPane(panel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        pane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        pane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        pane.revalidate();
        pane.repaint();

        frame = new JFrame(name);
        frame.getContentPane().add(pane);
        frame.add(pane);
        frame.setContentPane(pane);  
        // Closing this frame ends the whole program.
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        frame.setPreferredSize(new Dimension(100,150));
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);

        JOptionPane jOption = new JOptionPane(
        "Move back window to a new place \n"+
        " and press OK to continue.",
        JOptionPane.INFORMATION_MESSAGE);
        JDialog dialog = jOption.createDialog(null,"Pause");
        dialog.pack();
        // The dialog is non-modal, so setVisible returns at once and the loop below does the
        // blocking instead.
        dialog.setModal(false);
        dialog.setVisible(true);

        // Polls every 100 ms until the option pane's value leaves UNINITIALIZED_VALUE.
        while(jOption.getValue() == JOptionPane.UNINITIALIZED_VALUE) {
            try{
                Thread.sleep(100);
            }catch (InterruptedException e) {}
        }
    }

    public Object getValue(){
        return value;
    }

    public void setValue(int line, Object value){
        Object oldValue = this.value;
        this.value = value;
        this.line = line;
        msg = this.line+" : " + oldValue +"\t -> " + this.value;

        try{
            JOptionPane jOption = new JOptionPane();
            jOption.showMessageDialog(null, msg,name, JOptionPane.INFORMATION_MESSAGE);

            label = new JLabel(msg);
            label.setSize(label.getPreferredSize());
            panel.add(label);
            panel.revalidate();
            panel.repaint();
            // Resizes the frame to fit the added row.
            frame.pack();
            frame.setVisible(true);
        }catch (Exception e){}
    }

    @Override
    public String toString(){
        return getValue()+"";
    }
}
