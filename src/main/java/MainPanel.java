/*
 * Builds a non-scrolling form with a top row holding a text button and a small close icon, above a
 * picture button in the center. The form itself listens to all three buttons: the picture and the
 * text open an external promotional page, and the close button quits the application.
 */
import java.io.IOException;
import com.codename1.ui.*;
import com.codename1.ui.events.*;
import com.codename1.ui.layouts.BorderLayout;

public final class MainPanel extends Form implements ActionListener {

    private Button formImage;
    private Button clickHere;
    private Button closeButton;

    public MainPanel() {
        setScrollable(false);
        setLayout(new BorderLayout());
        ComponentGroup northPanel = new ComponentGroup(new BorderLayout());
        clickHere = new Button("ClickHere");
        try {
            Image closeIcon = Image.createImage("/close.png");
			closeButton = new Button(closeIcon.scaled(20, 20));
		} catch (IOException e) {
			e.printStackTrace();
		}
        northPanel.addComponent(BorderLayout.CENTER, clickHere);
        northPanel.addComponent(BorderLayout.EAST, closeButton);
        addComponent(BorderLayout.NORTH, northPanel);     
		clickHere.addActionListener(this);
		closeButton.addActionListener(this);

        ComponentGroup centerPanel = new ComponentGroup(new BorderLayout());
        try {
            Image formPicture = Image.createImage("/Formad.png");
            // The picture is scaled from the form's current size, 5 pixels narrower and 30 pixels
            // shorter.
            formImage = new Button(formPicture.scaled(getWidth() - 5, getHeight() - 30));
        } catch (IOException e) {
            e.printStackTrace();
        }
        centerPanel.addComponent(BorderLayout.CENTER, formImage);
		formImage.addActionListener(this);
		addComponent(BorderLayout.CENTER, centerPanel);
    }

    public final void actionPerformed(ActionEvent event) {
        if (event.getSource() == formImage || event.getSource() == clickHere) {
            Display.getInstance().execute("http://promo.example/form");
        } else {
            // Reached only by the close button, the one other source this form registered.
            Display.getInstance().exitApplication();
        }
    }
}
