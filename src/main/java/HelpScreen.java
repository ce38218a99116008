/*
 * Builds a help form with a centered "Help" title at the top, a read-only text area in the middle
 * and a Back button at the bottom right. Back shows a new MainScreen, and setHelpText replaces the
 * placeholder text.
 */
import com.codename1.ui.*;
import com.codename1.ui.events.*;
import com.codename1.ui.layouts.*;

/**
 * Help screen with a title bar, a text area and a back button.
 */
public final class HelpScreen 
	extends Form 
	implements ActionListener
{
    private Container titleBar;
    private Container contentPanel;
    private Container buttonBar;
    private Button backButton; 
    private TextArea helpText;
    private Label helpLabel;
    public HelpScreen(){
        setLayout(new  BorderLayout());
        setScrollable(false);
		  
        titleBar = new Container(new  BorderLayout());
        titleBar.setUIID("Title");        
        helpLabel = new Label("Help");
        helpLabel.setAlignment(Component.CENTER);
        titleBar.addComponent(BorderLayout.CENTER, helpLabel);
        
        addComponent(BorderLayout.NORTH, titleBar);
        
        contentPanel = new Container(new  BoxLayout(BoxLayout.Y_AXIS));
        contentPanel.setUIID("Container");

        helpText = new TextArea();
        helpText.setUIID("Container");
        // The text area starts with 25 rows and grows to fit longer text.
        helpText.setRows(25);
        helpText.setGrowByContent(true);
        helpText.setEditable(false);

        // Placeholder shown until setHelpText is called.
        helpText.setText("Set Help Text here");
        helpText.setEditable(false);

        contentPanel.addComponent(helpText);
        addComponent(BorderLayout.CENTER, contentPanel);
        
        buttonBar = new Container(new  BorderLayout());
        buttonBar.setUIID("SoftButton");
        backButton = new Button("Back");
        backButton.setUIID("SoftButton");
        buttonBar.addComponent(BorderLayout.EAST,backButton);
        addComponent(BorderLayout.SOUTH, buttonBar);
        backButton.addActionListener(this);
    }
    
    
public void actionPerformed(ActionEvent event) {
	if(event.getSource()==backButton){
		// A fresh MainScreen is built on each press rather than returning to an earlier one.
		new MainScreen().show();
}
	
}

/**
 * @param text the help text to show
 */
public void setHelpText(String text) {
	this.helpText.setText(text);
}
}
