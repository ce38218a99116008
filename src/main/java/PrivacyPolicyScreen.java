/*
 * Shows the privacy policy as a form with a centred title, a read-only text block and a
 * soft-button bar whose only button, Ok, is on the right. The form listens only to that button,
 * and any action from it replaces this screen with a new MainScreen.
 */
import com.codename1.ui.*;
import com.codename1.ui.events.*;
import com.codename1.ui.layouts.*;

/**
 * Privacy policy shown on the first run, with an Ok button that leads to the main screen.
 */
public final class PrivacyPolicyScreen 
	extends Form 
	implements ActionListener
{
    private Container titleBar;
    private Container buttonBar;
    private Button okButton;
    private TextArea policyText;
    private Label policyLabel;

    public PrivacyPolicyScreen(){
        setLayout(new  BorderLayout());
        setScrollable(false);

        titleBar = new Container(new  BorderLayout());
        titleBar.setUIID("Title");
        policyLabel = new Label("Privacy Policy");
        policyLabel.setAlignment(Component.CENTER);
        titleBar.addComponent(BorderLayout.CENTER, policyLabel);
        addComponent(BorderLayout.NORTH, titleBar);

        policyText = new TextArea("The pictures you take and save stay on this device, in the "
                + "folder 'FrameCamera'. Nothing else is collected or sent anywhere.");
        // The Container style draws the text as plain content instead of an input field.
        policyText.setUIID("Container");
        policyText.setEditable(false);
        addComponent(BorderLayout.CENTER, policyText);

        buttonBar = new Container(new  BorderLayout());
        buttonBar.setUIID("SoftButton");
        okButton = new Button("Ok");
        okButton.setUIID("SoftButton");
        buttonBar.addComponent(BorderLayout.EAST,okButton);
        // Adding the title, the text and then this bar puts them at indexes 0, 1 and 2, so the Ok
        // button is child 0 of child 2.
        addComponent(BorderLayout.SOUTH, buttonBar);
        okButton.addActionListener(this);
    }

/**
 * No check on the source is needed, since okButton is the only component this listener is added
 * to.
 */
public void actionPerformed(ActionEvent event) {
	new MainScreen().show();
}
}
