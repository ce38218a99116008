/*
 * Builds the home form: a title bar over a vertical column of Camera, Help and Exit buttons, with
 * the form itself as the only listener of all three. actionPerformed tells the buttons apart by
 * event source. Camera starts a photo capture that calls the same method back. Help fills in and
 * shows a help screen, and Exit shows a MainPanel. Any other non-null source is taken as the
 * picture's path. It becomes the shared CameraScreen.backgroundImage before a camera screen is
 * shown.
 */
import com.codename1.capture.Capture;
import com.codename1.ui.*;
import com.codename1.ui.events.*;
import com.codename1.ui.layouts.*;
import java.io.IOException;

/**
 * Home screen with a title bar and the Camera, Help and Exit buttons.
 */
public final class MainScreen 
	extends Form 
	implements ActionListener
{
    private Container titleBar;
    private Container buttonPanel;
    private Button cameraButton;
    private Button helpButton;
    private Button exitButton;
    private Label menuLabel;

    public MainScreen(){
        setLayout(new  BorderLayout());
        setScrollable(false);

        titleBar = new Container(new  BorderLayout());
        titleBar.setUIID("Title");
        menuLabel = new Label("Menu");
        menuLabel.setAlignment(Component.CENTER);
        titleBar.addComponent(BorderLayout.CENTER, menuLabel);
        addComponent(BorderLayout.NORTH, titleBar);

        buttonPanel = new Container(new  BoxLayout(BoxLayout.Y_AXIS));
        cameraButton = new Button("Camera");
        helpButton = new Button("Help");
        exitButton = new Button("Exit");
        buttonPanel.addComponent(cameraButton);
        buttonPanel.addComponent(helpButton);
        buttonPanel.addComponent(exitButton);
        // The content pane holds the title bar at index 0 and this panel at index 1, with the
        // buttons at 0, 1 and 2 inside it; tests find Help and Exit by these indexes.
        addComponent(BorderLayout.CENTER, buttonPanel);
        cameraButton.addActionListener(this);
        helpButton.addActionListener(this);
        exitButton.addActionListener(this);
    }

/**
 * Handles the buttons and what the camera hands back: the picture's path, or no event when cancelled.
 */
public void actionPerformed(ActionEvent event) {
	// A cancelled capture arrives as null, so the main screen simply stays current.
	if(event==null){
		return;
	}else if(event.getSource()==cameraButton){
		// This form is passed as the listener, so the capture's result comes back into this method
		// and is handled by the last branch.
		Capture.capturePhoto(this);
	}else if(event.getSource()==helpButton){
		HelpScreen help = new HelpScreen();
		help.setHelpText("Camera: take a picture.\nIcon: lay one of 62 frames over it.\n"
				+ "Undo: take the frame away.\nSave: save the picture as a JPEG in the folder "
				+ "'FrameCamera'.\nBack: return to this menu.");
		help.show();
	}else if(event.getSource()==exitButton){
		new MainPanel().show();
	}else{
		try {
			// The picture goes into a static field, not a constructor, so later camera screens
			// built without it still show it until it is replaced.
			CameraScreen.backgroundImage = Image.createImage((String)event.getSource());
			new CameraScreen().show();
		} catch (IOException e) {
			// If the image cannot be read, the error is printed and the main screen stays shown.
			e.printStackTrace();
		}
	}
}
}
