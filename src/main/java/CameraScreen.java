/*
 * Shows a picture above a row of four icon buttons and saves the composed picture as a numbered
 * JPEG. The picture lives in static fields: backgroundImage, an optional overlayImage, and four
 * offsets. Other code can therefore set it before showing this form. paint and the save branch of
 * handleAction compose it in the same way. Button presses are queued through callSerially. The
 * constructor starts run on a new thread, which picks the save folder, stores it in savePath and
 * creates it.
 */
import java.io.IOException;
import java.io.OutputStream;
import com.codename1.io.FileSystemStorage;
import com.codename1.ui.*;
import com.codename1.ui.events.*;
import com.codename1.ui.layouts.*;

/**
 * Screen showing the picture with icon, undo, save and back buttons.
 */

public final class CameraScreen 
extends Form 
implements ActionListener,Runnable{
	
	private Container buttonPanel;
	private Button backButton; 
	private Button iconButton;
	private Button undoButton;
	private Button saveButton;
	
	public static Image backgroundImage = null;
	static Image overlayImage = null;
	Graphics canvas;
	public static int mode = 0;
	private FileSystemStorage storage;
	private OutputStream output = null;
	private String savePath="";
	int overlayHeight;
	int overlayWidth;
	/**
	 * Static like the images, so every instance shares the offsets; undo and save both reset them
	 * to 0.
	 */
	static int offsetX;
	static int offsetY;
	static int offsetWidth;
	static int offsetHeight;
	int canvasHeight;
	
	private int pressX = 0;
	private int pressY = 0;
	
	
	private StyleListener styleListener = new CameraStyleHandler(this);
	
    public CameraScreen () {
    	setLayout(new BorderLayout());
        setScrollable(false);

    	backButton = new Button();
    	iconButton = new Button();
    	undoButton = new Button();
    	saveButton = new Button();
    	
    	try {
			
	    	// If any icon fails to load, the rest of this block is skipped, so the later buttons
	    	// show no icon.
	    	backButton.setIcon(Image.createImage("/back.png").scaled(30, 30));
	    	iconButton.setIcon(Image.createImage("/icon.png").scaled(30, 30));
	    	undoButton.setIcon(Image.createImage("/undo.png").scaled(30, 30));
	    	saveButton.setIcon(Image.createImage("/save.png").scaled(30, 30));

    	} catch (IOException e) {			
			e.printStackTrace();
		}
    	
        buttonPanel = new Container(new  GridLayout(1,4));
        buttonPanel.setUIID("Container");
        buttonPanel.addComponent(iconButton);
        buttonPanel.addComponent(undoButton);
        buttonPanel.addComponent(saveButton);
        buttonPanel.addComponent(backButton);
        addComponent(BorderLayout.SOUTH, buttonPanel);
        
        revalidate();
        repaint();
        
    	backButton.addActionListener(this);
    	iconButton.addActionListener(this);
    	undoButton.addActionListener(this);
    	saveButton.addActionListener(this);

    	getStyle().setBgImage(null);
    	getStyle().setBgTransparency(100);
    	getStyle().addStyleListener(styleListener);
    	
        storage = FileSystemStorage.getInstance();
		
        // run sets savePath on this new thread, so savePath stays empty until run finishes.
        new Thread(this).start();
        
    }

	public void actionPerformed(ActionEvent event) { 
		// The listener only queues a CameraActionTask holding the event; the work runs later
		// through callSerially.
		Display.getInstance().callSerially(new CameraActionTask(this,event));
		}
		
	
	public void handleAction(ActionEvent event) {
		// The sources are checked in turn; an event from none of the four buttons does nothing.
		if(event.getSource()==backButton){  	Display.getInstance().callSerially(new CameraBackTask(this));
			return;}
		else if(event.getSource()==iconButton){ Display.getInstance().callSerially(new CameraIconTask(this));
			return;}
		else if(event.getSource()==undoButton){
			// mode and the offsets are cleared before CameraUndoTask is queued, so the background
			// goes back to filling the whole area.
			mode = 0;
			offsetX=0;
			offsetY=0;
			offsetWidth=0;
			offsetHeight=0;
			Display.getInstance().callSerially(new CameraUndoTask(this));
			return;}
		else if(event.getSource()==saveButton){
			try {
				Image finalImage = 
					Image.createImage(getWidth(), canvasHeight, 0xffffffff);
				Graphics g = finalImage.getGraphics();

				if (overlayImage != null) {
					// The background shrinks by the offsets, for example width 240, canvasHeight
					// 280 and offsets 10, 20, 30, 40 draw it at (10,20) sized 210 by 240, while
					// the overlay covers the full area.
					g.drawImage(backgroundImage, offsetX, offsetY, getWidth()-offsetWidth, canvasHeight-offsetHeight);
					g.drawImage(overlayImage, 0, 0, overlayWidth, overlayHeight);
				}				
				else {
					g.drawImage(backgroundImage, 0, 0, getWidth(), canvasHeight);

				}

				// Stretched to the full form height, button row included.
				Image scaledImage = finalImage.scaled(getWidth(), getHeight());
				
				int length = storage.listFiles(savePath).length;
				
				// The name is numbered from the count of files already in the folder, for example
				// 3 files give "FrameCamera4.jpg".
				// A number that is still in use is skipped, so no saved picture is overwritten.
				while(storage.exists(savePath+"FrameCamera"+(length+1)+".jpg")) {
					length++;
				}
				output = storage.openOutputStream(savePath+"FrameCamera"+(length+1)+".jpg");
				new JpegEncoder(scaledImage, 80, output);				
				
				// After writing, a new MainScreen is shown, and the offsets and overlay are
				// cleared for the next picture.
				new MainScreen().show();
				repaint();
				offsetX=0;
				offsetY=0;
				offsetWidth=0;
				offsetHeight=0;				
				overlayImage = null;
				
				Dialog.show("Image saved!!",
						"Your image has been saved in the folder 'FrameCamera'.",
						"Ok",null);
					
				
			} catch (Exception e) {
				Dialog.show("ex", e.getMessage()+e.toString(), "Ok", null);
				e.printStackTrace();
			} finally
			{
				// flush runs first and close runs even if flush throws; an error from either is
				// shown in a dialog.
				try{
					if (output != null) {
						try {
							output.flush ();
						} finally {
							output.close ();
						}
					}
					
				}
				catch (Exception e) {
					Dialog.show("ex1", e.getMessage()+e.toString(), "Ok", null);
				}
			}

				
		}
		
		}

	/**
	 * Paints the picture over the area above the buttons, composed as the save composes it.
	 */
	public void paint(Graphics g) {
		super.paint(g);
		// The button panel's y is the height of the area above it; the save branch reads this
		// value, so it depends on an earlier paint.
		canvasHeight = buttonPanel.getY();
		overlayWidth = getWidth();
		overlayHeight = canvasHeight;
		int top = getContentPane().getAbsoluteY();
		// Drawing is shifted below the content pane's top and shifted back afterwards, so later
		// painting is not offset.
		g.translate(0, top);
		if (overlayImage != null) {
			g.drawImage(backgroundImage, offsetX, offsetY, getWidth()-offsetWidth, canvasHeight-offsetHeight);
			g.drawImage(overlayImage, 0, 0, overlayWidth, overlayHeight);
		} else {
			g.drawImage(backgroundImage, 0, 0, getWidth(), canvasHeight);
		}
		g.translate(0, -top);
	}

	/**
	 * Builds the save folder on a storage root, preferring a root whose
	 * name contains "E", and creates it if it does not exist.
	 */
	public void run() {
		
		// The first root is used unless another root's name contains "E".
		String path=storage.getRoots()[0];
		
		// With a single root the else branch uses it directly; both branches append FrameCamera
		// and the separator, then create the folder if it is missing.
		if(storage.getRoots().length > 1){
			for (int i = 0; i < storage.getRoots().length; i++) {
				if(storage.getRoots()[i].indexOf("E")>=0){
					path =storage.getRoots()[i];
					break;
				}
			}



			this.savePath=path+
			               "FrameCamera"+storage.getFileSystemSeparator();		
			
			if(!storage.exists(savePath)) storage.mkdir(savePath);
			
		}else{
			this.savePath=storage.getRoots()[0]+
			               "FrameCamera"+storage.getFileSystemSeparator();		
			
			if(!storage.exists(savePath)) storage.mkdir(savePath);
		}			

	}
	
}
