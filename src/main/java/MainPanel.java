import java.io.IOException;

public final class MainPanel extends Screen implements ClickListener {

    private PushButton formImage;
    private PushButton clickHere;
    private PushButton closeButton;

    public MainPanel() {
        setScrollable(false);
        setLayout(new RegionLayout());
        ComponentGroup northPanel = new ComponentGroup(new RegionLayout());
        clickHere = new PushButton("ClickHere");
        try {
            Picture closeIcon = Picture.load("/close.png");
			closeButton = new PushButton(closeIcon.scaled(20, 20));
		} catch (IOException e) {
			e.printStackTrace();
		}
        northPanel.addComponent("Center", clickHere);
        northPanel.addComponent("East", closeButton);
        addComponent("North", northPanel);     
		clickHere.addClickListener(this);
		closeButton.addClickListener(this);

        ComponentGroup centerPanel = new ComponentGroup(new RegionLayout());
        try {
            Picture formPicture = Picture.load("/Formad.png");
            // The picture is sized from the screen's current size, so a 240x320 screen gives a
            // 235x290 image.
            formImage = new PushButton(formPicture.scaled(getWidth() - 5, getHeight() - 30));
        } catch (IOException e) {
            e.printStackTrace();
        }
        centerPanel.addComponent("Center", formImage);
		formImage.addClickListener(this);
		addComponent("Center", centerPanel);
    }

    public final void onEvent(Event event) {
        // A click on the form image or the ClickHere button opens the form page. Any other source,
        // including the close button, exits the application.
        if (event.value() == formImage || event.value() == clickHere) {
            AppHost.getInstance().openUrl("http://promo.example/form");
        } else {
            AppHost.getInstance().exitApplication();
        }
    }
}
