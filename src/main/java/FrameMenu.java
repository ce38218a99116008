/*
 * Builds a form with a grid of frame buttons, one per image "/frm0.png" through "/frm61.png", each
 * scaled to half the form width minus 10. Tapping a button leaves its index in selected and queues
 * a FrameSelectedTask that receives this form.
 */
import java.io.IOException;
import com.codename1.ui.*;
import com.codename1.ui.events.*;
import com.codename1.ui.layouts.GridLayout;

public final class FrameMenu
extends Form 
implements ActionListener{
    int selected=0;
    private int halfSize=0;
	private  Button[] frames;
	/**
	 * Sets both the size of the button array and the range of image names loaded.
	 */
	private int frameCount=62;
	/**
	 * 62 rows of four ints, matching frameCount, so a row can be picked by a frame index such as
	 * selected.
	 */
	int[][] frameBounds = {
			{20,30,135,50},
			{3,5,8,14},
			{25,27,50,50},
			{50,17,65,50},
			{40,5,10,10},
			{80,20,90,40},
			{5,5,53,83},
			{14,25,60,50},
			{18,20,32,25},
			{22,20,40,50},
			{37,0,0,0},
			{15,18,30,35},
			{45,20,110,72},
			{30,25,50,40},
			{100,25,100,25},
			{25,0,0,0},
			{10,10,10,20},
			{27,45,60,65},
			{40,55,80,80},
			{140,20,163,27},
			{90,32,100,55},
			{85,30,89,100},
			{35,20,53,35},
			{27,22,30,40},
			{50,40,93,70},
			{0,3,80,10},
			{20,20,40,40},
			{50,20,65,20},
			{130,25,145,50},
			{90,20,100,39},
			{10,0,35,0},
			{40,59,82,90},
			{23,35,140,75},
			{15,20,140,74},
			{15,10,79,30},
			{27,45,60,80},
			{20,45,59,80},
			{0,5,50,5},
			{5,5,85,50},
			{20,25,139,70},
			{100,35,120,50},
			{100,30,110,50},
			{30,30,50,40},
			{0,0,100,3},
			{20,25,140,70},
			{40,0,100,0},
			{90,30,110,50},
			{59,50,120,80},
			{110,43,130,81},
			{30,23,39,58},
			{100,55,135,40},
			{20,20,60,20},
			{5,10,100,10},
			{75,10,100,20},
			{120,25,140,50},
			{30,30,65,50},
			{20,25,43,38},
			{15,20,70,39},
			{23,40,77,72},
			{20,37,85,85},
			{18,55,140,70},
			{30,25,50,60}};
	
    public FrameMenu(Form parent){
    	
		halfSize = getWidth()/2;
		
		Container frameMenus = new Container(new  GridLayout(13,2));
    	frames=new Button[frameCount];
    	// one button per frame image; a frame whose image fails to load is left out
    	for(int i =0;i< frameCount;i++){
    		frames[i] = new Button();
        	try {
        		frames[i].setIcon((Image.createImage ("/frm"+i+".png")).scaled(halfSize-10, halfSize-10));
        		frameMenus.addComponent(frames[i]);
        		frames[i].addActionListener(this);
			} catch (IOException e) {
				e.printStackTrace();
			}
    	}

    	addComponent(frameMenus);
	}
    
	public void actionPerformed(ActionEvent event) {
		// The field itself is the loop index, so after the break it holds the tapped button's
		// index; with no match it ends at frameCount and nothing is queued.
		for(selected=0;selected<frameCount;selected++){
			if(event.getSource()==frames[selected]){
				Display.getInstance().callSerially(new FrameSelectedTask(this));
				break;
			}
		}
	}

}
